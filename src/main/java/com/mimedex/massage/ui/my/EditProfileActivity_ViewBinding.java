/*
 * Binds the views of an EditProfileActivity and attaches the confirm-button click handler. The
 * constructor fills the target's fields through the finder, and unbind reverses that, so it can
 * run only once per instance.
 */
package com.mimedex.massage.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.CleanableEditText;
import com.mimedex.rylibrary.view.widget.Topbar;

public class EditProfileActivity_ViewBinding<T extends EditProfileActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so that unbind can detach the click listener that the constructor
   * installed.
   */
  private View view2131624116;

  public EditProfileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.caleanableEditText, "field 'editText'", CleanableEditText.class);
    // The lookup is labelled with the method it serves. The finder fails if the view is missing,
    // so a layout without btn_confirm_change breaks binding rather than clicks.
    view = finder.findRequiredView(source, R.id.btn_confirm_change, "method 'onViewClicked'");
    view2131624116 = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.editText = null;

    view2131624116.setOnClickListener(null);
    view2131624116 = null;

    this.target = null;
  }
}
