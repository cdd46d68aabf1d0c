/*
 * Wires a FiltrateViewHolder to its views for ButterKnife. The constructor looks up the three
 * FlowLayouts and the reset, OK and root views in the source and stores them in the holder's
 * fields. It then routes clicks on the last three to the holder's onclick. The three clickable
 * views are also kept here so unbind can detach their listeners, after which it nulls every holder
 * field and its own target; a second unbind throws.
 */
package com.mimedex.massage.ui.people.filtratepopup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.flowlayout.FlowLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class FiltrateViewHolder_ViewBinding<T extends FiltrateViewHolder> implements Unbinder {
  protected T target;

  private View view2131624392;

  private View view2131624393;

  private View view2131624388;

  public FiltrateViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Each lookup is required, so a source lacking one of these ids, or holding a view of another
    // type under it, fails the bind.
    target.flowLayoutType = finder.findRequiredViewAsType(source, R.id.flowLayoutType, "field 'flowLayoutType'", FlowLayout.class);
    target.flowLayoutSex = finder.findRequiredViewAsType(source, R.id.flowLayoutSex, "field 'flowLayoutSex'", FlowLayout.class);
    target.flowLayoutAge = finder.findRequiredViewAsType(source, R.id.flowLayoutAge, "field 'flowLayoutAge'", FlowLayout.class);
    view = finder.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onclick'");
    target.tvReset = finder.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    view2131624392 = view;
    // The debouncing listener filters clicks that follow one another too closely, so rapid repeat
    // taps are cut down before they reach onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onclick'");
    target.tvOk = finder.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    view2131624393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.root, "field 'root' and method 'onclick'");
    target.root = finder.castView(view, R.id.root, "field 'root'", AutoLinearLayout.class);
    view2131624388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flowLayoutType = null;
    target.flowLayoutSex = null;
    target.flowLayoutAge = null;
    target.tvReset = null;
    target.tvOk = null;
    target.root = null;

    view2131624392.setOnClickListener(null);
    view2131624392 = null;
    view2131624393.setOnClickListener(null);
    view2131624393 = null;
    view2131624388.setOnClickListener(null);
    view2131624388 = null;

    this.target = null;
  }
}
