/*
 * Finds the top bar and bank list in BankInfoListActivity by id and stores them in its fields. The
 * list's item clicks are forwarded to onItemClick with only the row position. unbind nulls both
 * fields and removes the item listener through a saved view reference. Unbinding a second time
 * throws IllegalStateException.
 */
package com.mimedex.massage.ui.my;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;

public class BankInfoListActivity_ViewBinding<T extends BankInfoListActivity> implements Unbinder {
  protected T target;

  private View lvBankInfoView;

  public BankInfoListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.lv_bank_info, "field 'lvBankInfo' and method 'onItemClick'");
    target.lvBankInfo = finder.castView(view, R.id.lv_bank_info, "field 'lvBankInfo'", ListView.class);
    lvBankInfoView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.lvBankInfo = null;

    ((AdapterView<?>) lvBankInfoView).setOnItemClickListener(null);
    lvBankInfoView = null;

    this.target = null;
  }
}
