/*
 * Binds PersonalProfileActivity's views and routes clicks on its edit rows. The constructor stores
 * seven views in the activity's fields and attaches a debouncing listener to five clickable views.
 * Four of them pass the clicked view to onViewClicked(View), which switches on its id, and
 * tv_edit_acc calls the no-argument onViewClicked(). unbind reverses this once: it nulls the
 * activity's fields, clears each listener and then drops the target, so a repeat call throws.
 */
package com.mimedex.massage.ui.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;
import com.mimedex.rylibrary.view.widget.Topbar;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalProfileActivity_ViewBinding<T extends PersonalProfileActivity> implements Unbinder {
  protected T target;

  /**
   * Views with listeners, kept only so unbind can remove those listeners.
   */
  private View view2131624183;

  private View view2131624181;

  private View view2131624189;

  private View view2131624190;

  private View view2131624185;

  public PersonalProfileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.topbar = finder.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", Topbar.class);
    target.rivUserphoto = finder.findRequiredViewAsType(source, R.id.riv_userphoto, "field 'rivUserphoto'", CircleImageView.class);
    target.tvNickname = finder.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvUserphone = finder.findRequiredViewAsType(source, R.id.tv_userphone, "field 'tvUserphone'", TextView.class);
    target.tvUserid = finder.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
    // Found once and used both as the tvEditNickname field and as a click source, since
    // onViewClicked reads this label's text for the editor title.
    view = finder.findRequiredView(source, R.id.tv_edit_nickname, "field 'tvEditNickname' and method 'onViewClicked'");
    target.tvEditNickname = finder.castView(view, R.id.tv_edit_nickname, "field 'tvEditNickname'", TextView.class);
    view2131624183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell the rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_userphone, "field 'tvEditUserphone' and method 'onViewClicked'");
    target.tvEditUserphone = finder.castView(view, R.id.tv_edit_userphone, "field 'tvEditUserphone'", TextView.class);
    view2131624185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_edit_userphoto and tv_edit_address get listeners but no field.
    view = finder.findRequiredView(source, R.id.tv_edit_userphoto, "method 'onViewClicked'");
    view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_address, "method 'onViewClicked'");
    view2131624189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_acc, "method 'onViewClicked'");
    view2131624190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This row calls the no-argument overload, so its click never reaches the id switch.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbar = null;
    target.rivUserphoto = null;
    target.tvNickname = null;
    target.tvUserphone = null;
    target.tvUserid = null;
    target.tvEditNickname = null;
    target.tvEditUserphone = null;

    // Listeners are removed before the references are dropped, so no listener keeps capturing the
    // activity.
    view2131624183.setOnClickListener(null);
    view2131624183 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624189.setOnClickListener(null);
    view2131624189 = null;
    view2131624190.setOnClickListener(null);
    view2131624190 = null;
    view2131624185.setOnClickListener(null);
    view2131624185 = null;

    this.target = null;
  }
}
