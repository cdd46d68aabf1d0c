/*
 * Fills WithdrawActivity's view fields from the layout and routes taps on the withdraw button to
 * its onClick. Each lookup is required, so a missing id or a wrong view type fails during binding
 * rather than later. unbind reverses every assignment, removes the button listener and may run
 * only once.
 */
package com.mimedex.massage.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.zhy.autolayout.AutoLinearLayout;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after the activity's own field is nulled.
   */
  private View btWithdrawView;

  public WithdrawActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.tvBankCard = finder.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.llBankCard = finder.findRequiredViewAsType(source, R.id.ll_bank_card, "field 'llBankCard'", AutoLinearLayout.class);
    target.tvWithdrawAmount = finder.findRequiredViewAsType(source, R.id.tv_withdraw_amount, "field 'tvWithdrawAmount'", EditText.class);
    View view = finder.findRequiredView(source, R.id.bt_withdraw, "field 'btWithdraw' and method 'onClick'");
    target.btWithdraw = finder.castView(view, R.id.bt_withdraw, "field 'btWithdraw'", Button.class);
    btWithdrawView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvBalance = finder.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvRate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvBankCard = null;
    target.llBankCard = null;
    target.tvWithdrawAmount = null;
    target.btWithdraw = null;
    target.tvBalance = null;
    target.tvRate = null;

    btWithdrawView.setOnClickListener(null);
    btWithdrawView = null;

    this.target = null;
  }
}
