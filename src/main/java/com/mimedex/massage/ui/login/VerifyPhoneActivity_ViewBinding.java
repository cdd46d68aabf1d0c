/*
 * Wires VerifyPhoneActivity to its layout. The constructor looks up six views by id and stores
 * each in the activity field of the same name. It gives the code button, the user agreement text
 * and the next button one shared handler, onViewClicked(View), which receives the tapped view so
 * it can tell the three apart. unbind() undoes all of this and may run only once per instance.
 */
package com.mimedex.massage.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.CleanableEditText;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.mimedex.rylibrary.view.widget.ValidCodeButton;

public class VerifyPhoneActivity_ViewBinding<T extends VerifyPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so that unbind() can remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View btnCodeView;

  private View tvUserAgreementView;

  private View btnNextView;

  public VerifyPhoneActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.edtLoginPhone = finder.findRequiredViewAsType(source, R.id.edt_login_phone, "field 'edtLoginPhone'", CleanableEditText.class);
    target.edtVerificationCode = finder.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    // findRequiredView and castView fail with an error that names the given description when the
    // id is absent or the view has another type, so a layout change that drops or retypes one of
    // these views shows up at bind time.
    view = finder.findRequiredView(source, R.id.btn_code, "field 'btnCode' and method 'onViewClicked'");
    target.btnCode = finder.castView(view, R.id.btn_code, "field 'btnCode'", ValidCodeButton.class);
    btnCodeView = view;
    // Butterknife's debouncing listener ignores a click that arrives before the previous debounced
    // click has been processed, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is cleared at the end of this method, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.edtLoginPhone = null;
    target.edtVerificationCode = null;
    target.btnCode = null;
    target.tvUserAgreement = null;
    target.btnNext = null;

    btnCodeView.setOnClickListener(null);
    btnCodeView = null;
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
