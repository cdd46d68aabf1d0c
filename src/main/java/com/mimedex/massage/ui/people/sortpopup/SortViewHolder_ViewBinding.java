/*
 * Binds SortViewHolder.rvFiltrate to the view with id R.id.rv_filtrate on construction and clears
 * the field on unbind; calling unbind again throws, because target is already null.
 */
package com.mimedex.massage.ui.people.sortpopup;

import android.support.v7.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mimedex.massage.R;

public class SortViewHolder_ViewBinding<T extends SortViewHolder> implements Unbinder {
  protected T target;

  public SortViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at binding time if the id is absent or the view is not a RecyclerView.
    target.rvFiltrate = finder.findRequiredViewAsType(source, R.id.rv_filtrate, "field 'rvFiltrate'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFiltrate = null;

    this.target = null;
  }
}
