/*
 * Binds the topbar, the nickname and both password fields, and the agreement text on a
 * RegisterNextActivity. Clicks on the agreement text and on the register button both go to the
 * same onViewClicked, which tells them apart by view id. unbind clears every field and both
 * listeners, and throws if called twice.
 */
package com.mimedex.massage.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;

public class RegisterNextActivity_ViewBinding<T extends RegisterNextActivity> implements Unbinder {
  protected T target;

  private View tvUserAgreementView;

  private View btnRegisterView;

  public RegisterNextActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Each findRequired lookup throws when the id is missing from the layout, so binding fails at
    // once rather than leaving a null field.
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.edtNickName = finder.findRequiredViewAsType(source, R.id.edt_nick_name, "field 'edtNickName'", EditText.class);
    target.edtPassword = finder.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtConfirmPassword = finder.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", EditText.class);
    View view;
    // The agreement view is both a field and a click target, so it is found once as a plain View,
    // then cast to TextView for the field, while the uncast view keeps the listener.
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    tvUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    btnRegisterView = view;
    // Same handler as the agreement text; DebouncingOnClickListener drops a repeat click that
    // arrives before the current one has been handled.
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
    // A second unbind fails here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.edtNickName = null;
    target.edtPassword = null;
    target.edtConfirmPassword = null;
    target.tvUserAgreement = null;

    // Listeners are removed before the references are dropped, so neither view calls back into the
    // activity afterwards.
    tvUserAgreementView.setOnClickListener(null);
    tvUserAgreementView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;

    this.target = null;
  }
}
