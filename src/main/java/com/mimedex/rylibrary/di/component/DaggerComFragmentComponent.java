/*
 * Implements ComFragmentComponent with the same wiring as the activity component, reduced to one
 * injector. Two Factory adapters forward ComApp and LoadingDialogHelper requests to the parent
 * ComApplicationComponent on every get, and the ComBaseFragment injector fills fragment fields
 * from them. The Builder requires both the fragment module and the parent component before
 * build().
 */
package com.mimedex.rylibrary.di.component;

import com.mimedex.rylibrary.ComApp;
import com.mimedex.rylibrary.base.ComBaseFragment;
import com.mimedex.rylibrary.base.ComBaseFragment_MembersInjector;
import com.mimedex.rylibrary.di.module.ComFragmentModule;
import com.mimedex.rylibrary.util.LoadingDialogHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DaggerComFragmentComponent implements ComFragmentComponent {
  private Provider<ComApp> getComAppProvider;

  private Provider<LoadingDialogHelper> LoadingDialogHelperProvider;

  /**
   * Its supertype injector is noOp, so injection covers only ComBaseFragment's own members.
   */
  private MembersInjector<ComBaseFragment> comBaseFragmentMembersInjector;

  private DaggerComFragmentComponent(Builder builder) {
    assert builder != null;
    // The assert is checked only when assertions are enabled, and build() never passes null.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getComAppProvider =
        new Factory<ComApp>() {
          private final ComApplicationComponent comApplicationComponent;

          {
            // The parent reference is captured once from the builder, so later builder changes do
            // not affect this adapter.
            this.comApplicationComponent = builder.comApplicationComponent;
          }

          @Override
          public ComApp get() {
            ComApp provided = comApplicationComponent.getComApp();
            // A null from the parent is turned into a NullPointerException here rather than
            // leaving a null field in the fragment.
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

    // Both adapters must be assigned above this line, since create receives the current field
    // values.
    this.comBaseFragmentMembersInjector =
        ComBaseFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(),
            getComAppProvider,
            LoadingDialogHelperProvider);
  }

  @Override
  public void inject(ComBaseFragment comBaseFragment) {
    comBaseFragmentMembersInjector.injectMembers(comBaseFragment);
  }

  public static final class Builder {
    private ComApplicationComponent comApplicationComponent;

    private ComFragmentModule comFragmentModule;

    private Builder() {}

    /**
     * Both parts are required, and a missing one fails here with IllegalStateException.
     */
    public ComFragmentComponent build() {
      if (comFragmentModule == null) {
        throw new IllegalStateException("comFragmentModule must be set");
      }
      if (comApplicationComponent == null) {
        throw new IllegalStateException("comApplicationComponent must be set");
      }
      return new DaggerComFragmentComponent(this);
    }

    /**
     * Null arguments fail immediately with NullPointerException, and each setter returns the
     * builder so calls can be chained.
     */
    public Builder comFragmentModule(ComFragmentModule comFragmentModule) {
      if (comFragmentModule == null) {
        throw new NullPointerException("comFragmentModule");
      }
      this.comFragmentModule = comFragmentModule;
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
