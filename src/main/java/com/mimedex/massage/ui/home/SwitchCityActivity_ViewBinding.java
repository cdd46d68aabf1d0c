/*
 * Fills the activity's four view fields by id when constructed; findRequiredViewAsType fails if a
 * view is missing or has another type. unbind clears the fields and the stored target.
 */
package com.mimedex.massage.ui.home;

import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;
import com.mimedex.rylibrary.view.widget.sidebar.EaseSidebar;

public class SwitchCityActivity_ViewBinding<T extends SwitchCityActivity> implements Unbinder {
  protected T target;

  public SwitchCityActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.lvCity = finder.findRequiredViewAsType(source, R.id.list, "field 'lvCity'", ListView.class);
    target.sidebar = finder.findRequiredViewAsType(source, R.id.sidebar, "field 'sidebar'", EaseSidebar.class);
    target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.lvCity = null;
    target.sidebar = null;
    target.edtSearch = null;

    // Dropping the reference marks the binding as cleared and lets the activity be collected.
    this.target = null;
  }
}
