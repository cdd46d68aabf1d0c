/*
 * ButterKnife binding for LoginActivity. The constructor puts the two EditTexts into the
 * activity's fields and wires six views to the one onViewClicked(View), which tells them apart by
 * the view it receives. Each listener is a DebouncingOnClickListener, which drops a click arriving
 * right after another. The clickable views are kept in fields so unbind can remove their
 * listeners; unbind then nulls target, so a second call throws.
 */
package com.mimedex.massage.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener; the activity has no field for this view.
   */
  private View ivFinishView;

  private View btnLoginView;

  private View tvQuickRegisterView;

  private View tvForgotPasswordView;

  private View ivLoginWayQqView;

  private View ivLoginWayWxView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not an EditText; the string names
    // the field in that message.
    target.edtLoginAccount = finder.findRequiredViewAsType(source, R.id.edt_login_account, "field 'edtLoginAccount'", EditText.class);
    target.edtLoginPassword = finder.findRequiredViewAsType(source, R.id.edt_login_password, "field 'edtLoginPassword'", EditText.class);
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onViewClicked'");
    ivFinishView = view;
    // p0 is the clicked view, which onViewClicked uses to tell the six buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_quick_register, "method 'onViewClicked'");
    tvQuickRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forgot_password, "method 'onViewClicked'");
    tvForgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_way_qq, "method 'onViewClicked'");
    ivLoginWayQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_login_way_wx, "method 'onViewClicked'");
    ivLoginWayWxView = view;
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
    // A null target means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.edtLoginAccount = null;
    target.edtLoginPassword = null;

    // Removing listeners drops the anonymous classes' reference to the activity held by each view.
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvQuickRegisterView.setOnClickListener(null);
    tvQuickRegisterView = null;
    tvForgotPasswordView.setOnClickListener(null);
    tvForgotPasswordView = null;
    ivLoginWayQqView.setOnClickListener(null);
    ivLoginWayQqView = null;
    ivLoginWayWxView.setOnClickListener(null);
    ivLoginWayWxView = null;

    // Cleared last; this is the marker the check above relies on.
    this.target = null;
  }
}
