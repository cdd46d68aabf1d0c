/*
 * Dagger-style implementation of FragmentComponent. The builder takes the fragment module and the
 * application graph. initialize then wires the providers and members injectors once, in the
 * constructor. Each fragment's injector first runs the base-fragment injection and then fills its
 * own fields from the shared providers.
 */
package com.mimedex.massage.di.component;

import com.mimedex.massage.base.BaseFragment;
import com.mimedex.massage.di.module.FragmentModule;
import com.mimedex.massage.ui.home.HomeFragment;
import com.mimedex.massage.ui.home.HomeFragment_MembersInjector;
import com.mimedex.massage.ui.my.MyFragment;
import com.mimedex.massage.ui.my.MyFragment_MembersInjector;
import com.mimedex.massage.ui.order.OrderListFragment;
import com.mimedex.massage.ui.order.OrderListFragment_MembersInjector;
import com.mimedex.massage.ui.people.PeopleListFragment;
import com.mimedex.massage.ui.people.PeopleListFragment_MembersInjector;
import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.api.ApiService;
import com.mimedex.rylibrary.base.ComBaseFragment;
import com.mimedex.rylibrary.base.ComBaseFragment_MembersInjector;
import com.mimedex.rylibrary.presenter.HomePresenter;
import com.mimedex.rylibrary.presenter.HomePresenter_Factory;
import com.mimedex.rylibrary.util.LoadingDialogHelper;
import com.mimedex.rylibrary.util.ShareHelper_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Fragment-level injector. ComApp, LoadingDialogHelper and ApiService are fetched from the
 * ApplicationComponent on every request; presenters are built fresh for each injection.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * All of these are assigned only in initialize and never change afterwards.
   */
  private Provider<ComApp> getComAppProvider;
  private Provider<LoadingDialogHelper> LoadingDialogHelperProvider;
  private Provider<ApiService> getApiServiceProvider;
  private MembersInjector<ComBaseFragment> comBaseFragmentMembersInjector;
  private MembersInjector<BaseFragment> baseFragmentMembersInjector;
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;
  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;
  private MembersInjector<PeopleListFragment> peopleListFragmentMembersInjector;
  private MembersInjector<MyFragment> myFragmentMembersInjector;

  private DaggerFragmentComponent(Builder builder) {
    // assert is off unless enabled; build() is the only caller and always passes a builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getComAppProvider =
        new Factory<ComApp>() {
          // Each anonymous factory captures the application component when it is created, so it
          // reads from that graph whatever happens to the builder later.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ComApp get() {
            ComApp provided = applicationComponent.getComApp();
            // Component methods are treated as non-null, so a null from the application graph
            // fails here, at injection, instead of later inside the fragment.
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

    // The no-op supertype injector stands for the classes above ComBaseFragment; the raw cast fits
    // it to the expected generic type.
    this.comBaseFragmentMembersInjector =
        ComBaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            getComAppProvider,
            LoadingDialogHelperProvider);

    // BaseFragment's injector only delegates, so it fills exactly the fields that ComBaseFragment
    // declares.
    this.baseFragmentMembersInjector =
        MembersInjectors.<BaseFragment>delegatingTo(comBaseFragmentMembersInjector);

    // Each provider must be assigned before any injector or factory that takes it is created. This
    // one is first used by the presenter factory just below.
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

    // The presenter factory is unscoped here, so each HomeFragment injection asks it for a
    // presenter built with the ApiService from the graph.
    this.homePresenterProvider =
        HomePresenter_Factory.create(MembersInjectors.<HomePresenter>noOp(), getApiServiceProvider);

    // Every fragment injector chains to baseFragmentMembersInjector, so ComApp and the loading
    // helper are set before the fragment's own fields.
    this.homeFragmentMembersInjector =
        HomeFragment_MembersInjector.create(baseFragmentMembersInjector, homePresenterProvider);

    this.orderListFragmentMembersInjector =
        OrderListFragment_MembersInjector.create(baseFragmentMembersInjector, getApiServiceProvider);

    this.peopleListFragmentMembersInjector =
        PeopleListFragment_MembersInjector.create(baseFragmentMembersInjector, getApiServiceProvider);

    // ShareHelper's factory takes no providers from this graph.
    this.myFragmentMembersInjector =
        MyFragment_MembersInjector.create(baseFragmentMembersInjector, ShareHelper_Factory.create());
  }

  /**
   * Fills only the fields declared up to BaseFragment; a subclass passed here gets none of its
   * own.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    baseFragmentMembersInjector.injectMembers(baseFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    homeFragmentMembersInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(OrderListFragment orderListFragment) {
    orderListFragmentMembersInjector.injectMembers(orderListFragment);
  }

  @Override
  public void inject(PeopleListFragment peopleListFragment) {
    peopleListFragmentMembersInjector.injectMembers(peopleListFragment);
  }

  @Override
  public void inject(MyFragment myFragment) {
    myFragmentMembersInjector.injectMembers(myFragment);
  }

  /**
   * fragmentModule and applicationComponent must both be set, or build() throws
   * IllegalStateException.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both setters reject null at once, so here an unset field is the only way to fail.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Throws NullPointerException straight away, naming the argument, instead of waiting for
     * build.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
