/*
 * Binds all eighteen view fields of VIPMemberCardActivity from the source, failing on any id that
 * is missing or of the wrong type, and wires tv_infomation to onInfomationClicked and
 * btn_open_or_up to onViewClicked. The two clickable views are kept in their own fields so unbind
 * can still reach them after it has nulled every target field. unbind may run only once.
 */
package com.mimedex.massage.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class VIPMemberCardActivity_ViewBinding<T extends VIPMemberCardActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_infomation view so unbind can remove its click listener.
   */
  private View view2131624219;

  /**
   * Holds the btn_open_or_up view for the same reason.
   */
  private View view2131624232;

  /**
   * target is final so the anonymous listeners below can call back into it.
   */
  public VIPMemberCardActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.ivUserPhoto = finder.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", CircleImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Clickable views are found untyped first and then cast, so the same View is stored in the
    // field, kept for unbind and given the listener.
    view = finder.findRequiredView(source, R.id.tv_infomation, "field 'tvInfomation' and method 'onInfomationClicked'");
    target.tvInfomation = finder.castView(view, R.id.tv_infomation, "field 'tvInfomation'", TextView.class);
    view2131624219 = view;
    // ButterKnife's debouncing listener drops further clicks until it re-enables itself shortly
    // after, so a quick double tap runs onInfomationClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInfomationClicked();
      }
    });
    target.cardView = finder.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", AutoFrameLayout.class);
    target.tvIn = finder.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.imageZhizun = finder.findRequiredViewAsType(source, R.id.image_zhizun, "field 'imageZhizun'", ImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlZhizun = finder.findRequiredViewAsType(source, R.id.rl_zhizun, "field 'rlZhizun'", AutoRelativeLayout.class);
    target.imageGaoji = finder.findRequiredViewAsType(source, R.id.image_gaoji, "field 'imageGaoji'", ImageView.class);
    target.tvGaojiName = finder.findRequiredViewAsType(source, R.id.tv_gaoji_name, "field 'tvGaojiName'", TextView.class);
    target.rlGaoji = finder.findRequiredViewAsType(source, R.id.rl_gaoji, "field 'rlGaoji'", AutoRelativeLayout.class);
    target.imagePutong = finder.findRequiredViewAsType(source, R.id.image_putong, "field 'imagePutong'", ImageView.class);
    target.tvPutongName = finder.findRequiredViewAsType(source, R.id.tv_putong_name, "field 'tvPutongName'", TextView.class);
    target.rlPutong = finder.findRequiredViewAsType(source, R.id.rl_putong, "field 'rlPutong'", AutoRelativeLayout.class);
    view = finder.findRequiredView(source, R.id.btn_open_or_up, "field 'btnOpenOrUp' and method 'onViewClicked'");
    target.btnOpenOrUp = finder.castView(view, R.id.btn_open_or_up, "field 'btnOpenOrUp'", Button.class);
    view2131624232 = view;
    // Same debouncing, so a double tap on the button starts the card list screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvVipLevelName = finder.findRequiredViewAsType(source, R.id.tv_vip_level_name, "field 'tvVipLevelName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end, so a second unbind fails here instead of touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvTime = null;
    target.tvInfomation = null;
    target.cardView = null;
    target.tvIn = null;
    target.imageZhizun = null;
    target.tvName = null;
    target.rlZhizun = null;
    target.imageGaoji = null;
    target.tvGaojiName = null;
    target.rlGaoji = null;
    target.imagePutong = null;
    target.tvPutongName = null;
    target.rlPutong = null;
    target.btnOpenOrUp = null;
    target.tvVipLevelName = null;

    // Listeners are removed through the held views because the target fields above are already
    // null.
    view2131624219.setOnClickListener(null);
    view2131624219 = null;
    view2131624232.setOnClickListener(null);
    view2131624232 = null;

    this.target = null;
  }
}
