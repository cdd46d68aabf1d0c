/*
 * Implements ComActivityComponent by wiring providers and member injectors once, in initialize,
 * and then handing each inject call to the matching injector. App-wide objects are not built here.
 * Small Factory adapters forward every request to the ComApplicationComponent supplied through the
 * Builder, so ComApp, LoadingDialogHelper and ApiService come from that parent graph. Presenters
 * come from their factories, which are given the forwarded ApiService provider. Activity injectors
 * are chained so that a subclass injector also runs its superclass's injector. Build through
 * builder(), setting both the module and the parent component, before any inject call.
 */
package com.mimedex.rylibrary.di.component;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.base.ComBaseActivity_MembersInjector;
import com.mimedex.rylibrary.base.HeaderPickerActivity;
import com.mimedex.rylibrary.comui.SystemNotifActivity;
import com.mimedex.rylibrary.comui.SystemNotifActivity_MembersInjector;
import com.mimedex.rylibrary.comui.WebViewActivity;
import com.mimedex.rylibrary.comui.WebViewActivity_MembersInjector;
import com.mimedex.rylibrary.comui.pay.PayBaseActivity;
import com.mimedex.rylibrary.comui.pay.PayOnlineActivity;
import com.mimedex.rylibrary.comui.pay.PayOnlineActivity_MembersInjector;
import com.mimedex.rylibrary.comui.video.VideoAddActivity;
import com.mimedex.rylibrary.comui.video.VideoListActivity;
import com.mimedex.rylibrary.comui.video.VideoListActivity_MembersInjector;
import com.mimedex.rylibrary.di.module.ComActivityModule;
import com.mimedex.rylibrary.presenter.PayPresenter;
import com.mimedex.rylibrary.presenter.PayPresenter_Factory;
import com.mimedex.rylibrary.presenter.RefreshListPresenter;
import com.mimedex.rylibrary.presenter.RefreshListPresenter_Factory;
import com.mimedex.rylibrary.presenter.VideoPresenter;
import com.mimedex.rylibrary.presenter.VideoPresenter_Factory;
import com.mimedex.rylibrary.presenter.WebViewPresenter;
import com.mimedex.rylibrary.presenter.WebViewPresenter_Factory;
import com.mimedex.rylibrary.util.LoadingDialogHelper;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView;
import com.mimedex.rylibrary.view.widget.RefreshListDelegateView_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerComActivityComponent implements ComActivityComponent {
  /**
   * This provider forwards to the parent component on every get, so no caching happens at this
   * level.
   */
  private Provider<ComApp> getComAppProvider;

  private Provider<LoadingDialogHelper> LoadingDialogHelperProvider;

  private MembersInjector<ComBaseActivity> comBaseActivityMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<SystemNotifActivity> systemNotifActivityMembersInjector;

  /**
   * Presenter providers come from each presenter's own factory, and whether a get returns a new
   * instance is decided there.
   */
  private Provider<RefreshListPresenter> refreshListPresenterProvider;

  private MembersInjector<RefreshListDelegateView> refreshListDelegateViewMembersInjector;

  /**
   * This injector has no members of its own to inject. It only delegates to the ComBaseActivity
   * injector and serves as the supertype step for WebViewActivity.
   */
  private MembersInjector<HeaderPickerActivity> headerPickerActivityMembersInjector;

  private Provider<WebViewPresenter> webViewPresenterProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private MembersInjector<PayBaseActivity> payBaseActivityMembersInjector;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<PayOnlineActivity> payOnlineActivityMembersInjector;

  private Provider<VideoPresenter> videoPresenterProvider;

  private MembersInjector<VideoListActivity> videoListActivityMembersInjector;

  private MembersInjector<VideoAddActivity> videoAddActivityMembersInjector;

  private DaggerComActivityComponent(Builder builder) {
    // The assert only runs when assertions are enabled, and build() never passes null anyway.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw MembersInjector casts of MembersInjectors.noOp() below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters because later create calls read these fields. Assigning a provider after its
    // first use would pass null into that injector or factory.
    this.getComAppProvider =
        new Factory<ComApp>() {
          private final ComApplicationComponent comApplicationComponent;

          {
            // The parent component is copied from the builder when the adapter is created, so
            // later builder changes do not reach this component.
            this.comApplicationComponent = builder.comApplicationComponent;
          }

          @Override
          public ComApp get() {
            ComApp provided = comApplicationComponent.getComApp();
            // A parent that returns null is rejected here, so injected fields never receive a null
            // ComApp; the same check guards the other two adapters.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.LoadingDialogHelperProvider =
        new Factory<LoadingDialogHelper>() {
          private final ComApplicationComponent comApplicationComponent;

          {
            this.comApplicationComponent = builder.comApplicationComponent;
          }

          @Override
          public LoadingDialogHelper get() {
            LoadingDialogHelper provided = comApplicationComponent.LoadingDialogHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Passing noOp as the supertype injector means ComBaseActivity gets no inherited injection,
    // and the ComApp and LoadingDialogHelper providers fill its own fields.
    this.comBaseActivityMembersInjector =
        ComBaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            getComAppProvider,
            LoadingDialogHelperProvider);

    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final ComApplicationComponent comApplicationComponent;

          {
            this.comApplicationComponent = builder.comApplicationComponent;
          }

          @Override
          public ApiService get() {
            ApiService provided = comApplicationComponent.getApiService();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Because comBaseActivityMembersInjector is passed first, injecting a SystemNotifActivity also
    // fills the ComBaseActivity fields as well as the ApiService.
    this.systemNotifActivityMembersInjector =
        SystemNotifActivity_MembersInjector.create(
            comBaseActivityMembersInjector, getApiServiceProvider);

    // Passing noOp means the presenter gets no supertype injection, and its factory receives the
    // forwarded ApiService provider.
    this.refreshListPresenterProvider =
        RefreshListPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), getApiServiceProvider);

    this.refreshListDelegateViewMembersInjector =
        RefreshListDelegateView_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), refreshListPresenterProvider);

    // delegatingTo adds nothing of its own, so a HeaderPickerActivity receives only
    // ComBaseActivity's members.
    this.headerPickerActivityMembersInjector = MembersInjectors.delegatingTo(comBaseActivityMembersInjector);

    this.webViewPresenterProvider =
        WebViewPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), getApiServiceProvider);

    // The chain reaches comBaseActivityMembersInjector through
    // headerPickerActivityMembersInjector. A WebViewActivity therefore gets ComApp and
    // LoadingDialogHelper as well as a WebViewPresenter.
    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(
            headerPickerActivityMembersInjector, webViewPresenterProvider);

    // This follows the same pattern as HeaderPickerActivity: PayBaseActivity only forwards to the
    // ComBaseActivity injector and is the supertype step for PayOnlineActivity.
    this.payBaseActivityMembersInjector = MembersInjectors.delegatingTo(comBaseActivityMembersInjector);

    this.payPresenterProvider =
        PayPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), getApiServiceProvider);

    this.payOnlineActivityMembersInjector =
        PayOnlineActivity_MembersInjector.create(
            payBaseActivityMembersInjector, payPresenterProvider);

    this.videoPresenterProvider =
        VideoPresenter_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), getApiServiceProvider);

    // VideoListActivity takes the ApiService directly as well as through VideoPresenter, and both
    // draw on the parent's ApiService source.
    this.videoListActivityMembersInjector =
        VideoListActivity_MembersInjector.create(
            comBaseActivityMembersInjector, getApiServiceProvider, videoPresenterProvider);

    // VideoAddActivity gets only the ComBaseActivity members, and no presenter is wired for it.
    this.videoAddActivityMembersInjector = MembersInjectors.delegatingTo(comBaseActivityMembersInjector);
  }

  /**
   * Each inject override hands the object to the injector built in initialize, and none of them
   * builds providers per call.
   */
  @Override
  public void inject(ComBaseActivity comBaseActivity) {
    comBaseActivityMembersInjector.injectMembers(comBaseActivity);
  }

  @Override
  public void inject(SystemNotifActivity systemNotifActivity) {
    systemNotifActivityMembersInjector.injectMembers(systemNotifActivity);
  }

  @Override
  public void inject(RefreshListDelegateView refreshListDelegateView) {
    refreshListDelegateViewMembersInjector.injectMembers(refreshListDelegateView);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  @Override
  public void inject(PayOnlineActivity payOnlineActivity) {
    payOnlineActivityMembersInjector.injectMembers(payOnlineActivity);
  }

  @Override
  public void inject(VideoListActivity videoListActivity) {
    videoListActivityMembersInjector.injectMembers(videoListActivity);
  }

  @Override
  public void inject(VideoAddActivity videoAddActivity) {
    videoAddActivityMembersInjector.injectMembers(videoAddActivity);
  }

  public static final class Builder {
    private ComApplicationComponent comApplicationComponent;

    private ComActivityModule comActivityModule;

    private Builder() {}

    /**
     * Both parts are required, so a missing one fails here with IllegalStateException instead of
     * later inside an inject call.
     */
    public ComActivityComponent build() {
      if (comActivityModule == null) {
        throw new IllegalStateException("comActivityModule must be set");
      }
      if (comApplicationComponent == null) {
        throw new IllegalStateException("comApplicationComponent must be set");
      }
      return new DaggerComActivityComponent(this);
    }

    /**
     * The setters reject null at once with NullPointerException, so a built component never holds
     * a null part; each setter returns the builder for chaining.
     */
    public Builder comActivityModule(ComActivityModule comActivityModule) {
      if (comActivityModule == null) {
        throw new NullPointerException("comActivityModule");
      }
      this.comActivityModule = comActivityModule;
      return this;
    }

    public Builder comApplicationComponent(ComApplicationComponent comApplicationComponent) {
      if (comApplicationComponent == null) {
        throw new NullPointerException("comApplicationComponent");
      }
      this.comApplicationComponent = comApplicationComponent;
      return this;
    }
  }
}
