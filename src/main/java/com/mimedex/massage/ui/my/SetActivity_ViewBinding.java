/*
 * ButterKnife binding for SetActivity. The constructor fills the topbar and five clickable fields
 * and attaches debounced listeners to six views. Those listeners go to three handlers:
 * onLoginPassViewClicked(), onViewClicked() with no argument, and onViewClicked(View) for the
 * other four. unbind removes every listener, nulls the bound fields and then target, so a second
 * call throws.
 */
package com.mimedex.massage.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;

public class SetActivity_ViewBinding<T extends SetActivity> implements Unbinder {
  protected T target;

  private View tvEditLoginpassView;

  private View tvEditPaypassView;

  private View btnPushView;

  private View tvBindWxView;

  private View tvBindQqView;

  private View btnExitView;

  public SetActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    // One lookup serves both the field and the listener; castView then throws if the view is not a
    // TextView.
    view = finder.findRequiredView(source, R.id.tv_edit_loginpass, "field 'tvEditLoginpass' and method 'onLoginPassViewClicked'");
    target.tvEditLoginpass = finder.castView(view, R.id.tv_edit_loginpass, "field 'tvEditLoginpass'", TextView.class);
    tvEditLoginpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginPassViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_paypass, "field 'tvEditPaypass' and method 'onViewClicked'");
    target.tvEditPaypass = finder.castView(view, R.id.tv_edit_paypass, "field 'tvEditPaypass'", TextView.class);
    tvEditPaypassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, a different overload from the one the other buttons
        // use.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_push, "field 'btnPush' and method 'onViewClicked'");
    target.btnPush = finder.castView(view, R.id.btn_push, "field 'btnPush'", Button.class);
    btnPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // btn_push, tv_bind_wx, tv_bind_qq and btn_exit all reach onViewClicked(View), which
        // receives the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_wx, "field 'tvBindWx' and method 'onViewClicked'");
    target.tvBindWx = finder.castView(view, R.id.tv_bind_wx, "field 'tvBindWx'", TextView.class);
    tvBindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_bind_qq, "field 'tvBindQq' and method 'onViewClicked'");
    target.tvBindQq = finder.castView(view, R.id.tv_bind_qq, "field 'tvBindQq'", TextView.class);
    tvBindQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btn_exit gets a listener only; the activity has no field for it.
    view = finder.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    btnExitView = view;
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
    // A cleared target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.tvEditLoginpass = null;
    target.tvEditPaypass = null;
    target.btnPush = null;
    target.tvBindWx = null;
    target.tvBindQq = null;

    // Drops every listener so the views no longer hold the activity through the anonymous classes.
    tvEditLoginpassView.setOnClickListener(null);
    tvEditLoginpassView = null;
    tvEditPaypassView.setOnClickListener(null);
    tvEditPaypassView = null;
    btnPushView.setOnClickListener(null);
    btnPushView = null;
    tvBindWxView.setOnClickListener(null);
    tvBindWxView = null;
    tvBindQqView.setOnClickListener(null);
    tvBindQqView = null;
    btnExitView.setOnClickListener(null);
    btnExitView = null;

    this.target = null;
  }
}
