/*
 * Wires MyFragment's views to its fields and click handlers, and later removes that wiring. The
 * constructor looks up each required view in source through the Finder and stores it on the
 * target. For clickable views it also attaches a DebouncingOnClickListener that calls the matching
 * target method. Views that carry a listener are kept in this object's own view fields, so unbind
 * can detach exactly those listeners. unbind must run once, after the constructor: it nulls the
 * target's view fields, removes every listener and drops the target, so a second call throws.
 */
package com.mimedex.massage.ui.my;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.mimedex.massage.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each of these fields holds one view that has a click listener, so unbind can clear that
   * listener; views bound only as target fields are not kept here.
   */
  private View view2131624256;

  private View view2131624257;

  private View view2131624263;

  private View view2131624264;

  private View view2131624265;

  private View view2131624266;

  private View view2131624267;

  private View view2131624268;

  private View view2131624269;

  private View view2131624270;

  private View view2131624271;

  /**
   * Every lookup is required, so a layout without one of these ids fails while binding instead of
   * leaving a null field on the fragment.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.bgImage = finder.findRequiredViewAsType(source, R.id.bg_image, "field 'bgImage'", ImageView.class);
    // A view that is both a field and a click target is found once untyped and then cast for the
    // field; the description names both uses, so a failure message says what needed the view.
    view = finder.findRequiredView(source, R.id.tv_news, "field 'tvNews' and method 'onTvNewsClicked'");
    // tvNews is cast to ImageView, not TextView, so MyFragment must treat it as an image.
    target.tvNews = finder.castView(view, R.id.tv_news, "field 'tvNews'", ImageView.class);
    view2131624256 = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor's final target, not this.target, so only removing
        // the listener in unbind breaks that reference.
        target.onTvNewsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onTvEditClicked'");
    target.tvEdit = finder.castView(view, R.id.tv_edit, "field 'tvEdit'", ImageView.class);
    view2131624257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvEditClicked();
      }
    });
    target.imageHeader = finder.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", CircleImageView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // tvUserSex is also cast to ImageView.
    target.tvUserSex = finder.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", ImageView.class);
    target.tvUserLevel = finder.findRequiredViewAsType(source, R.id.tv_user_level, "field 'tvUserLevel'", TextView.class);
    target.tvLocation = finder.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = finder.findRequiredView(source, R.id.tv_vip_card, "field 'tvVipCard' and method 'onTvVipCardClicked'");
    target.tvVipCard = finder.castView(view, R.id.tv_vip_card, "field 'tvVipCard'", TextView.class);
    view2131624263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvVipCardClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount' and method 'onTvAccountClicked'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'", TextView.class);
    view2131624264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAccountClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onTvAddressClicked'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view2131624265 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAddressClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_become_professional, "field 'tvBecomeProfessional' and method 'onTvBecomeProfessionalClicked'");
    target.tvBecomeProfessional = finder.castView(view, R.id.tv_become_professional, "field 'tvBecomeProfessional'", TextView.class);
    view2131624266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvBecomeProfessionalClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_system_setting, "field 'tvSystemSetting' and method 'onTvSystemSettingClicked'");
    target.tvSystemSetting = finder.castView(view, R.id.tv_system_setting, "field 'tvSystemSetting'", TextView.class);
    view2131624267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSystemSettingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'tvFeedback' and method 'onTvFeedbackClicked'");
    target.tvFeedback = finder.castView(view, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    view2131624268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvFeedbackClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_about_us, "field 'tvAboutUs' and method 'onTvAboutUsClicked'");
    target.tvAboutUs = finder.castView(view, R.id.tv_about_us, "field 'tvAboutUs'", TextView.class);
    view2131624269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvAboutUsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share_app, "field 'tvShareApp' and method 'onTvShareAppClicked'");
    target.tvShareApp = finder.castView(view, R.id.tv_share_app, "field 'tvShareApp'", TextView.class);
    view2131624270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvShareAppClicked();
      }
    });
    target.swipeLayout = finder.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // tv_qrcode has a click handler but no field, so this view field is its only reference and
    // exists just so unbind can clear the listener.
    view = finder.findRequiredView(source, R.id.tv_qrcode, "method 'onTvQrcodeClicked'");
    view2131624271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvQrcodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the null check and all the clearing below work on one value.
    T target = this.target;
    // A second call, after this.target was cleared, throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding these views once their hierarchy is gone.
    target.bgImage = null;
    target.tvNews = null;
    target.tvEdit = null;
    target.imageHeader = null;
    target.tvUserName = null;
    target.tvUserSex = null;
    target.tvUserLevel = null;
    target.tvLocation = null;
    target.tvVipCard = null;
    target.tvAccount = null;
    target.tvAddress = null;
    target.tvBecomeProfessional = null;
    target.tvSystemSetting = null;
    target.tvFeedback = null;
    target.tvAboutUs = null;
    target.tvShareApp = null;
    target.swipeLayout = null;

    // Each listener is removed before its view field is dropped, because after nulling, the view
    // could no longer be reached to clear the anonymous class that captures target.
    view2131624256.setOnClickListener(null);
    view2131624256 = null;
    view2131624257.setOnClickListener(null);
    view2131624257 = null;
    view2131624263.setOnClickListener(null);
    view2131624263 = null;
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624265.setOnClickListener(null);
    view2131624265 = null;
    view2131624266.setOnClickListener(null);
    view2131624266 = null;
    view2131624267.setOnClickListener(null);
    view2131624267 = null;
    view2131624268.setOnClickListener(null);
    view2131624268 = null;
    view2131624269.setOnClickListener(null);
    view2131624269 = null;
    view2131624270.setOnClickListener(null);
    view2131624270 = null;
    view2131624271.setOnClickListener(null);
    view2131624271 = null;

    // Cleared last, so the guard above rejects any later call.
    this.target = null;
  }
}
