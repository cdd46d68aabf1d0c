/*
 * Binds AccountActivity's ten view fields by id and connects three click handlers. btn_recharge
 * calls onViewClicked(), tv_user_name calls onCardViewClicked(), and btn_withdraw calls
 * onViewWithdrawClicked(). Each of these takes no argument, unlike the shared handler on the login
 * screen. unbind() nulls the fields and listeners and throws on a second call.
 */
package com.mimedex.massage.ui.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AccountActivity_ViewBinding<T extends AccountActivity> implements Unbinder {
  protected T target;

  private View btnRechargeView;

  private View tvUserNameView;

  private View btnWithdrawView;

  /**
   * Runs from ButterKnife.bind(this) in AccountActivity.onCreate, so every field below is set
   * before initView reads them. A missing or wrongly typed view fails here with the given
   * description.
   */
  public AccountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.editAcoument = finder.findRequiredViewAsType(source, R.id.edit_acoument, "field 'editAcoument'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
    target.btnRecharge = finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.gridview, "field 'mRecyclerView'", RecyclerView.class);
    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onCardViewClicked'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    // This listener is separate from the ClickableSpan on the prompt text. A tap anywhere on the
    // label opens the card screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked();
      }
    });
    target.rlAccount = finder.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
    target.editWithdrawAcoument = finder.findRequiredViewAsType(source, R.id.edit_withdraw_acoument, "field 'editWithdrawAcoument'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewWithdrawClicked'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    // All three listeners debounce, so a quick double tap on withdraw or recharge starts only one
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewWithdrawClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.editAcoument = null;
    target.btnRecharge = null;
    target.mRecyclerView = null;
    target.ivUserPhoto = null;
    target.tvBalance = null;
    target.tvUserName = null;
    target.rlAccount = null;
    target.editWithdrawAcoument = null;
    target.btnWithdraw = null;

    // The stored View references let the listeners be removed even though the activity's fields
    // were already cleared above.
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;

    this.target = null;
  }
}
