/*
 * Builds the per-activity object graph with Dagger. initialize first wraps the
 * ApplicationComponent's ComApp, LoadingDialogHelper and ApiService in providers, then builds
 * presenter providers fed by ApiService, then one MembersInjector per activity type that fills
 * that activity's fields. Each inject overload hands its activity to the matching injector, and
 * every activity injector chains back to the ComBaseActivity injector, so the shared base members
 * are filled as well. Instances come only from Builder, which refuses to build until all three
 * dependencies are set, and the wiring is fixed once the constructor returns.
 */
package com.mimedex.massage.di.component;

import com.mimedex.massage.base.BaseActivity;
import com.mimedex.massage.di.module.ActivityModule;
import com.mimedex.massage.ui.MainActivity;
import com.mimedex.massage.ui.MainActivity_MembersInjector;
import com.mimedex.massage.ui.SplashActivity;
import com.mimedex.massage.ui.SplashActivity_MembersInjector;
import com.mimedex.massage.ui.login.ForgetPasswordActivity;
import com.mimedex.massage.ui.login.ForgetPasswordActivity_MembersInjector;
import com.mimedex.massage.ui.login.LoginActivity;
import com.mimedex.massage.ui.login.LoginActivity_MembersInjector;
import com.mimedex.massage.ui.login.RegisterNextActivity;
import com.mimedex.massage.ui.login.RegisterNextActivity_MembersInjector;
import com.mimedex.massage.ui.login.SetPasswordActivity;
import com.mimedex.massage.ui.login.SetPasswordActivity_MembersInjector;
import com.mimedex.massage.ui.login.UpdatePasswordActivity;
import com.mimedex.massage.ui.login.UpdatePasswordActivity_MembersInjector;
import com.mimedex.massage.ui.login.VerifyPhoneActivity;
import com.mimedex.massage.ui.login.VerifyPhoneActivity_MembersInjector;
import com.mimedex.massage.ui.my.AccountActivity;
import com.mimedex.massage.ui.my.AccountActivity_MembersInjector;
import com.mimedex.massage.ui.my.BankCardAddActivity;
import com.mimedex.massage.ui.my.BankCardAddActivity_MembersInjector;
import com.mimedex.massage.ui.my.IntegralExchangeListActivity;
import com.mimedex.massage.ui.my.IntegralExchangeListActivity_MembersInjector;
import com.mimedex.massage.ui.my.PersonalProfileActivity;
import com.mimedex.massage.ui.my.PersonalProfileActivity_MembersInjector;
import com.mimedex.massage.ui.my.VIPListActivity;
import com.mimedex.massage.ui.my.VIPListActivity_MembersInjector;
import com.mimedex.massage.ui.my.WithdrawActivity;
import com.mimedex.massage.ui.my.WithdrawActivity_MembersInjector;
import com.mimedex.massage.ui.search.SearchActivity;
import com.mimedex.massage.ui.search.SearchActivity_MembersInjector;
import com.mimedex.massage.ui.videolist.VideoListActivity;
import com.mimedex.massage.ui.videolist.VideoListActivity_MembersInjector;
import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.base.ComBaseActivity_MembersInjector;
import com.mimedex.rylibrary.base.HeaderPickerActivity;
import com.mimedex.rylibrary.di.module.ComActivityModule;
import com.mimedex.rylibrary.presenter.AccountPresenter;
import com.mimedex.rylibrary.presenter.AccountPresenter_Factory;
import com.mimedex.rylibrary.presenter.BankCardAddPresenter;
import com.mimedex.rylibrary.presenter.BankCardAddPresenter_Factory;
import com.mimedex.rylibrary.presenter.EditProfilePresenter;
import com.mimedex.rylibrary.presenter.EditProfilePresenter_Factory;
import com.mimedex.rylibrary.presenter.ForgetPassPresenter;
import com.mimedex.rylibrary.presenter.ForgetPassPresenter_Factory;
import com.mimedex.rylibrary.presenter.GetVerifyCodePresenter;
import com.mimedex.rylibrary.presenter.GetVerifyCodePresenter_Factory;
import com.mimedex.rylibrary.presenter.LoginPresenter;
import com.mimedex.rylibrary.presenter.LoginPresenter_Factory;
import com.mimedex.rylibrary.presenter.MainPresenter;
import com.mimedex.rylibrary.presenter.MainPresenter_Factory;
import com.mimedex.rylibrary.presenter.RegisterPresenter;
import com.mimedex.rylibrary.presenter.RegisterPresenter_Factory;
import com.mimedex.rylibrary.presenter.SetPasswordPresenter;
import com.mimedex.rylibrary.presenter.SetPasswordPresenter_Factory;
import com.mimedex.rylibrary.presenter.UpdatePasswordPresenter;
import com.mimedex.rylibrary.presenter.UpdatePasswordPresenter_Factory;
import com.mimedex.rylibrary.presenter.VIPListPresenter;
import com.mimedex.rylibrary.presenter.VIPListPresenter_Factory;
import com.mimedex.rylibrary.presenter.VideoListPresenter;
import com.mimedex.rylibrary.presenter.VideoListPresenter_Factory;
import com.mimedex.rylibrary.presenter.WithdrawsPresenter;
import com.mimedex.rylibrary.presenter.WithdrawsPresenter_Factory;
import com.mimedex.rylibrary.util.LoadingDialogHelper;
import com.mimedex.rylibrary.util.LocationHelper;
import com.mimedex.rylibrary.util.LocationHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Holds one provider or injector per binding. All of them are assigned in initialize, and the
 * inject methods only read them.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Backed by ApplicationComponent.getComApp(). It is shared by the ComBaseActivity injector and
   * LocationHelper.
   */
  private Provider<ComApp> getComAppProvider;
  /**
   * Backed by ApplicationComponent.LoadingDialogHelper(). Only the ComBaseActivity injector
   * consumes it.
   */
  private Provider<LoadingDialogHelper> LoadingDialogHelperProvider;
  /**
   * Backed by ApplicationComponent.getApiService(). Every presenter factory depends on it, as do
   * the search and integral-exchange injectors.
   */
  private Provider<ApiService> getApiServiceProvider;
  private Provider<VideoListPresenter> videoListPresenterProvider;
  private MembersInjector<VideoListActivity> videoListActivityMembersInjector;
  private MembersInjector<HeaderPickerActivity> headerPickerActivityMembersInjector;
  /**
   * The fully qualified type separates the app's HeaderPickerActivity from the rylibrary
   * HeaderPickerActivity imported above, because both share a simple name.
   */
  private MembersInjector<com.mimedex.massage.base.HeaderPickerActivity>
      massageHeaderPickerActivityMembersInjector;
  private Provider<LocationHelper> locationHelperProvider;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<MainActivity> mainActivityMembersInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginActivity> loginActivityMembersInjector;
  private MembersInjector<SplashActivity> splashActivityMembersInjector;
  private Provider<AccountPresenter> accountPresenterProvider;
  private MembersInjector<AccountActivity> accountActivityMembersInjector;
  private Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider;
  private MembersInjector<UpdatePasswordActivity> updatePasswordActivityMembersInjector;
  private Provider<ForgetPassPresenter> forgetPassPresenterProvider;
  private MembersInjector<ForgetPasswordActivity> forgetPasswordActivityMembersInjector;
  private Provider<RegisterPresenter> registerPresenterProvider;
  private MembersInjector<RegisterNextActivity> registerNextActivityMembersInjector;
  private Provider<GetVerifyCodePresenter> getVerifyCodePresenterProvider;
  private MembersInjector<VerifyPhoneActivity> verifyPhoneActivityMembersInjector;
  private Provider<EditProfilePresenter> editProfilePresenterProvider;
  private MembersInjector<PersonalProfileActivity> personalProfileActivityMembersInjector;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;
  private Provider<BankCardAddPresenter> bankCardAddPresenterProvider;
  private MembersInjector<BankCardAddActivity> bankCardAddActivityMembersInjector;
  private Provider<WithdrawsPresenter> withdrawsPresenterProvider;
  private MembersInjector<WithdrawActivity> withdrawActivityMembersInjector;
  private Provider<VIPListPresenter> vIPListPresenterProvider;
  private MembersInjector<VIPListActivity> vIPListActivityMembersInjector;
  private Provider<SetPasswordPresenter> setPasswordPresenterProvider;
  private MembersInjector<SetPasswordActivity> setPasswordActivityMembersInjector;
  private MembersInjector<IntegralExchangeListActivity> integralExchangeListActivityMembersInjector;
  /**
   * The root of every activity injector chain here. It fills ComApp and LoadingDialogHelper.
   */
  private MembersInjector<ComBaseActivity> comBaseActivityMembersInjector;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  /**
   * Only Builder.build calls this, after it has checked that every dependency is set. The assert
   * is evaluated only when assertions are enabled.
   */
  private DaggerActivityComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The warning suppression covers the raw MembersInjector cast that is passed to
   * ComBaseActivity_MembersInjector.create below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The anonymous Factory copies builder.applicationComponent into its own final field when it
    // is built, so it keeps working after the Builder is discarded. Each get() asks the component
    // again, and any caching is left to the component.
    this.getComAppProvider =
        new Factory<ComApp>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ComApp get() {
            ComApp provided = applicationComponent.getComApp();
            // A null from the component is turned into a NullPointerException when the provider is
            // used, which is during an inject call and not at build time.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.LoadingDialogHelperProvider =
        new Factory<LoadingDialogHelper>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public LoadingDialogHelper get() {
            LoadingDialogHelper provided = applicationComponent.LoadingDialogHelper();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The no-op supertype injector means nothing is injected above ComBaseActivity. The raw cast
    // lets the untyped noOp() result fit the generic parameter.
    this.comBaseActivityMembersInjector =
        ComBaseActivity_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            getComAppProvider,
            LoadingDialogHelperProvider);

    // BaseActivity only delegates to the ComBaseActivity injector. This must come after the line
    // above: delegatingTo receives the field's current value, and running it earlier would capture
    // null.
    this.baseActivityMembersInjector =
        MembersInjectors.<BaseActivity>delegatingTo(comBaseActivityMembersInjector);

    // Must be assigned before any presenter factory or injector below, for the same reason: each
    // create call captures the field's value at that moment.
    this.getApiServiceProvider =
        new Factory<ApiService>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ApiService get() {
            ApiService provided = applicationComponent.getApiService();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Presenter factories get a no-op members injector, so constructor arguments are their only
    // source of dependencies. Nothing here wraps them in a ScopedProvider, so no caching is added
    // at this level.
    this.videoListPresenterProvider =
        VideoListPresenter_Factory.create(
            MembersInjectors.<VideoListPresenter>noOp(), getApiServiceProvider);

    // Supertype members come from baseActivityMembersInjector, and the activity's own presenter
    // comes from videoListPresenterProvider.
    this.videoListActivityMembersInjector =
        VideoListActivity_MembersInjector.create(
            baseActivityMembersInjector, videoListPresenterProvider);

    // The rylibrary HeaderPickerActivity adds no injected members of its own. It forwards to the
    // ComBaseActivity injector.
    this.headerPickerActivityMembersInjector =
        MembersInjectors.<HeaderPickerActivity>delegatingTo(comBaseActivityMembersInjector);

    // Chain: app HeaderPickerActivity → rylibrary HeaderPickerActivity → ComBaseActivity.
    // PersonalProfileActivity uses this chain as its supertype injector instead of the
    // BaseActivity one.
    this.massageHeaderPickerActivityMembersInjector =
        MembersInjectors.<com.mimedex.massage.base.HeaderPickerActivity>delegatingTo(
            headerPickerActivityMembersInjector);

    // LocationHelper is built from the ComApp provider alone. MainActivity is its only consumer
    // here.
    this.locationHelperProvider = LocationHelper_Factory.create(getComAppProvider);

    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getApiServiceProvider);

    // MainActivity is the only activity given two extra providers: a location helper and its
    // presenter.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            baseActivityMembersInjector, locationHelperProvider, mainPresenterProvider);

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(MembersInjectors.<LoginPresenter>noOp(), getApiServiceProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(baseActivityMembersInjector, loginPresenterProvider);

    // SplashActivity reuses loginPresenterProvider, so it receives a LoginPresenter rather than a
    // presenter of its own.
    this.splashActivityMembersInjector =
            SplashActivity_MembersInjector.create(baseActivityMembersInjector, loginPresenterProvider);

    this.accountPresenterProvider =
        AccountPresenter_Factory.create(MembersInjectors.<AccountPresenter>noOp(), getApiServiceProvider);

    this.accountActivityMembersInjector =
        AccountActivity_MembersInjector.create(baseActivityMembersInjector, accountPresenterProvider);

    this.updatePasswordPresenterProvider =
        UpdatePasswordPresenter_Factory.create(
            MembersInjectors.<UpdatePasswordPresenter>noOp(), getApiServiceProvider);

    this.updatePasswordActivityMembersInjector =
        UpdatePasswordActivity_MembersInjector.create(
            baseActivityMembersInjector, updatePasswordPresenterProvider);

    this.forgetPassPresenterProvider =
        ForgetPassPresenter_Factory.create(
            MembersInjectors.<ForgetPassPresenter>noOp(), getApiServiceProvider);

    this.forgetPasswordActivityMembersInjector =
        ForgetPasswordActivity_MembersInjector.create(
            baseActivityMembersInjector, forgetPassPresenterProvider);

    this.registerPresenterProvider =
        RegisterPresenter_Factory.create(MembersInjectors.<RegisterPresenter>noOp(), getApiServiceProvider);

    this.registerNextActivityMembersInjector =
        RegisterNextActivity_MembersInjector.create(
            baseActivityMembersInjector, registerPresenterProvider);

    this.getVerifyCodePresenterProvider =
        GetVerifyCodePresenter_Factory.create(
            MembersInjectors.<GetVerifyCodePresenter>noOp(), getApiServiceProvider);

    this.verifyPhoneActivityMembersInjector =
        VerifyPhoneActivity_MembersInjector.create(
            baseActivityMembersInjector, getVerifyCodePresenterProvider);

    this.editProfilePresenterProvider =
        EditProfilePresenter_Factory.create(
            MembersInjectors.<EditProfilePresenter>noOp(), getApiServiceProvider);

    // Unlike the others, this injector's supertype step goes through the header-picker chain,
    // which still ends at ComBaseActivity.
    this.personalProfileActivityMembersInjector =
        PersonalProfileActivity_MembersInjector.create(
            massageHeaderPickerActivityMembersInjector, editProfilePresenterProvider);

    // SearchActivity has no presenter. It receives ApiService directly from the
    // ApplicationComponent-backed provider.
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(baseActivityMembersInjector, getApiServiceProvider);

    this.bankCardAddPresenterProvider =
        BankCardAddPresenter_Factory.create(
            MembersInjectors.<BankCardAddPresenter>noOp(), getApiServiceProvider);

    this.bankCardAddActivityMembersInjector =
        BankCardAddActivity_MembersInjector.create(
            baseActivityMembersInjector, bankCardAddPresenterProvider);

    this.withdrawsPresenterProvider =
        WithdrawsPresenter_Factory.create(
            MembersInjectors.<WithdrawsPresenter>noOp(), getApiServiceProvider);

    this.withdrawActivityMembersInjector =
        WithdrawActivity_MembersInjector.create(
            baseActivityMembersInjector, withdrawsPresenterProvider);

    this.vIPListPresenterProvider =
        VIPListPresenter_Factory.create(
            MembersInjectors.<VIPListPresenter>noOp(), getApiServiceProvider);

    this.vIPListActivityMembersInjector =
        VIPListActivity_MembersInjector.create(
            baseActivityMembersInjector, vIPListPresenterProvider);

    this.setPasswordPresenterProvider =
        SetPasswordPresenter_Factory.create(
            MembersInjectors.<SetPasswordPresenter>noOp(), getApiServiceProvider);

    this.setPasswordActivityMembersInjector =
        SetPasswordActivity_MembersInjector.create(
            baseActivityMembersInjector, setPasswordPresenterProvider);

    // Like SearchActivity, this activity takes ApiService directly instead of through a presenter.
    this.integralExchangeListActivityMembersInjector =
            IntegralExchangeListActivity_MembersInjector.create(
                    baseActivityMembersInjector, getApiServiceProvider);
  }

  /**
   * The overload is chosen by the argument's static type. A subclass such as MainActivity passed
   * as a BaseActivity reference lands here and receives only the ComBaseActivity members, not its
   * own.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  @Override
  public void inject(VideoListActivity videoListActivity) {
    videoListActivityMembersInjector.injectMembers(videoListActivity);
  }

  @Override
  public void inject(com.mimedex.massage.base.HeaderPickerActivity headerPickerActivity) {
    // Fills ComBaseActivity members through the two-step delegation set up in initialize.
    massageHeaderPickerActivityMembersInjector.injectMembers(headerPickerActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(AccountActivity accountActivity) {
    accountActivityMembersInjector.injectMembers(accountActivity);
  }

  @Override
  public void inject(UpdatePasswordActivity updatePasswordActivity) {
    updatePasswordActivityMembersInjector.injectMembers(updatePasswordActivity);
  }

  @Override
  public void inject(ForgetPasswordActivity forgetPasswordActivity) {
    forgetPasswordActivityMembersInjector.injectMembers(forgetPasswordActivity);
  }

  @Override
  public void inject(RegisterNextActivity registerNextActivity) {
    registerNextActivityMembersInjector.injectMembers(registerNextActivity);
  }

  @Override
  public void inject(VerifyPhoneActivity verifyPhoneActivity) {
    verifyPhoneActivityMembersInjector.injectMembers(verifyPhoneActivity);
  }

  @Override
  public void inject(PersonalProfileActivity personalProfileActivity) {
    // Receives ComBaseActivity members via the header-picker chain, plus an EditProfilePresenter.
    personalProfileActivityMembersInjector.injectMembers(personalProfileActivity);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    searchActivityMembersInjector.injectMembers(searchActivity);
  }

  @Override
  public void inject(BankCardAddActivity bankCardAddActivity) {
    bankCardAddActivityMembersInjector.injectMembers(bankCardAddActivity);
  }

  @Override
  public void inject(WithdrawActivity withdrawActivity) {
    withdrawActivityMembersInjector.injectMembers(withdrawActivity);
  }

  @Override
  public void inject(VIPListActivity vipListActivity) {
    vIPListActivityMembersInjector.injectMembers(vipListActivity);
  }

  @Override
  public void inject(SetPasswordActivity setPasswordActivity) {
    setPasswordActivityMembersInjector.injectMembers(setPasswordActivity);
  }

  @Override
  public void inject(IntegralExchangeListActivity integralExchangeListActivity) {
    // Receives ComBaseActivity members and ApiService. No presenter is involved.
    integralExchangeListActivityMembersInjector.injectMembers(integralExchangeListActivity);
  }

  /**
   * Each setter rejects null at once, with a NullPointerException naming the argument. Calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ComActivityModule comActivityModule;

    /**
     * The source of ComApp, LoadingDialogHelper and ApiService for all three
     * ApplicationComponent-backed providers built in initialize.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks activityModule, then comActivityModule, then applicationComponent, and reports only
     * the first missing one. Every call returns a new component with freshly built providers.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }
      if (comActivityModule == null) {
        throw new IllegalStateException("comActivityModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder comActivityModule(ComActivityModule comActivityModule) {
      if (comActivityModule == null) {
        throw new NullPointerException("comActivityModule");
      }
      this.comActivityModule = comActivityModule;
      return this;
    }

    /**
     * Required: without this value build throws, and nothing else supplies the application-level
     * objects.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
