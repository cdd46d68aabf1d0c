/*
 * Looks up SearchActivity's views by id in the given source, assigns them to its fields, and
 * routes taps on the search text view to SearchActivity.onClick. unbind reverses this: it clears
 * the fields, removes the click listener and drops the target, so a second unbind throws
 * IllegalStateException. Every lookup is required, so a layout missing any of these ids fails at
 * bind time.
 */
package com.mimedex.massage.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.RYEmptyView;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
    protected T target;

    private View tvSearchView;

    public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        // One lookup serves both the tvSearch field and the click handler; the view is kept in
        // tvSearchView so that unbind can detach its listener.
        View view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        // The debouncing listener filters rapid repeated taps before calling onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.list = finder.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", BGARefreshLayout.class);
        target.emptyview = finder.findRequiredViewAsType(source, R.id.emptyview, "field 'emptyview'", RYEmptyView.class);
        target.refreshDelegateView = finder.findRequiredViewAsType(source, R.id.refresh_delegate_view, "field 'refreshDelegateView'", RefreshListDelegateView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtSearch = null;
        target.tvSearch = null;
        target.list = null;
        target.refreshLayout = null;
        target.emptyview = null;
        target.refreshDelegateView = null;

        // Removing the listener drops its reference to the target, so the view no longer holds the
        // cleared activity.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;

        this.target = null;
    }
}
