/*
 * Gives ButterKnife a new SearchActivity_ViewBinding for each bind, returned as the Unbinder that
 * later clears those bindings.
 */
package com.mimedex.massage.ui.search;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchActivity_ViewBinder implements ViewBinder<SearchActivity> {
    @Override
    public Unbinder bind(Finder finder, SearchActivity target, Object source) {
        return new SearchActivity_ViewBinding<>(target, finder, source);
    }
}
