/*
 * Finds each view that BankCardAddActivity declares by resource id, stores it in the matching
 * activity field, and wires five clickable views to the activity's onClick. Each click goes
 * through a debouncing listener. The clickable views are also kept in private fields so unbind can
 * detach their listeners. unbind nulls every view field on the activity, removes those listeners
 * and drops the target. It can run once; a second call throws IllegalStateException.
 */
package com.mimedex.massage.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.mimedex.rylibrary.view.widget.ValidCodeButton;

/**
 * The bound T lets the same binding serve subclasses of BankCardAddActivity.
 */
public class BankCardAddActivity_ViewBinding<T extends BankCardAddActivity> implements Unbinder {
  protected T target;

  /**
   * These references exist only for unbind, which has already nulled the activity's fields by the
   * time it removes the listeners.
   */
  private View tvBankChooseView;

  private View btnBankCardNextView;

  private View btnValidCodeView;

  private View tvAgreementView;

  private View tvUserProtocolView;

  /**
   * The quoted descriptions name the field and method in the error that a missing required view
   * raises, so a layout lacking any of these ids fails during binding.
   */
  public BankCardAddActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    View view;
    // One local view is reused for each clickable widget: it is found once, cast into the activity
    // field, saved for unbind, and given the click listener.
    view = finder.findRequiredView(source, R.id.tv_bank_choose, "field 'tvBankChoose' and method 'onClick'");
    target.tvBankChoose = finder.castView(view, R.id.tv_bank_choose, "field 'tvBankChoose'", TextView.class);
    tvBankChooseView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankCardOwner = finder.findRequiredViewAsType(source, R.id.et_bank_card_owner, "field 'etBankCardOwner'", EditText.class);
    target.etBankCardCode = finder.findRequiredViewAsType(source, R.id.et_bank_card_code, "field 'etBankCardCode'", EditText.class);
    target.etBankCardPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_bank_card_phone_number, "field 'etBankCardPhoneNumber'", EditText.class);
    target.etValidCode = finder.findRequiredViewAsType(source, R.id.et_valid_code, "field 'etValidCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_bank_card_next, "field 'btnBankCardNext' and method 'onClick'");
    target.btnBankCardNext = finder.castView(view, R.id.btn_bank_card_next, "field 'btnBankCardNext'", Button.class);
    btnBankCardNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_valid_code, "field 'btnValidCode' and method 'onClick'");
    target.btnValidCode = finder.castView(view, R.id.btn_valid_code, "field 'btnValidCode'", ValidCodeButton.class);
    btnValidCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llStep1BankInfo = finder.findRequiredViewAsType(source, R.id.ll_step_1_bank_info, "field 'llStep1BankInfo'", LinearLayout.class);
    target.llStep2PhoneValid = finder.findRequiredViewAsType(source, R.id.ll_step_2_phone_valid, "field 'llStep2PhoneValid'", LinearLayout.class);
    target.tvIntroduction = finder.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_protocol, "field 'tvUserProtocol' and method 'onClick'");
    target.tvUserProtocol = finder.castView(view, R.id.tv_user_protocol, "field 'tvUserProtocol'", TextView.class);
    tvUserProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of calling methods on views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvBankChoose = null;
    target.etBankCardOwner = null;
    target.etBankCardCode = null;
    target.etBankCardPhoneNumber = null;
    target.etValidCode = null;
    target.btnBankCardNext = null;
    target.btnValidCode = null;
    target.llStep1BankInfo = null;
    target.llStep2PhoneValid = null;
    target.tvIntroduction = null;
    target.tvAgreement = null;
    target.tvUserProtocol = null;

    // Listeners are removed through the saved references, because the activity's fields were
    // nulled just above.
    tvBankChooseView.setOnClickListener(null);
    tvBankChooseView = null;
    btnBankCardNextView.setOnClickListener(null);
    btnBankCardNextView = null;
    btnValidCodeView.setOnClickListener(null);
    btnValidCodeView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    tvUserProtocolView.setOnClickListener(null);
    tvUserProtocolView = null;

    // Clearing the target is what makes any later unbind call hit the guard above.
    this.target = null;
  }
}
