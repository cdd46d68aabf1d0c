/*
 * Sets SetPasswordActivity's view fields from views found in source and routes btn_confirm_change
 * clicks to onViewClicked. unbind() reverses each step. Every lookup fails if the view is missing,
 * and the quoted text names the field or method in that error.
 */
package com.mimedex.massage.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.CleanableEditText;
import com.mimedex.rylibrary.view.widget.Topbar;

public class SetPasswordActivity_ViewBinding<T extends SetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind() can remove the click listener.
   */
  private View view2131624116;

  public SetPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.editPassword = finder.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", CleanableEditText.class);
    target.edtConfirmPassword = finder.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'edtConfirmPassword'", CleanableEditText.class);
    view = finder.findRequiredView(source, R.id.btn_confirm_change, "method 'onViewClicked'");
    view2131624116 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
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
    // A second unbind() throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.editPassword = null;
    target.edtConfirmPassword = null;

    // Removing the listener releases the view's hold on the activity captured by the anonymous
    // listener.
    view2131624116.setOnClickListener(null);
    view2131624116 = null;

    this.target = null;
  }
}
