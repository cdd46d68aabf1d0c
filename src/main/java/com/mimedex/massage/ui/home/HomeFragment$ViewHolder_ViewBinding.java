/*
 * Fills the banner holder's two view fields from the source when built. It fails if either view is
 * missing or has the wrong type, and it clears both fields on unbind.
 */
package com.mimedex.massage.ui.home;

import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.mimedex.massage.R;

public class HomeFragment$ViewHolder_ViewBinding<T extends HomeFragment.ViewHolder> implements Unbinder {
  protected T target;

  public HomeFragment$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.convenientBanner = finder.findRequiredViewAsType(source, R.id.convenient_banner, "field 'convenientBanner'", ConvenientBanner.class);
    target.progressbar = finder.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.convenientBanner = null;
    target.progressbar = null;

    this.target = null;
  }
}
