/*
 * Dagger factory that builds a new LocationHelper on each get(), taking the application from the
 * provider at that moment; it caches no instance.
 */
package com.mimedex.rylibrary.util;

import com.mimedex.rylibrary.ComApp;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationHelper_Factory implements Factory<LocationHelper> {
    private final Provider<ComApp> appProvider;

    public LocationHelper_Factory(Provider<ComApp> appProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails later, in
        // get().
        assert appProvider != null;
        this.appProvider = appProvider;
    }

    @Override
    public LocationHelper get() {
        return new LocationHelper(appProvider.get());
    }

    public static Factory<LocationHelper> create(Provider<ComApp> appProvider) {
        return new LocationHelper_Factory(appProvider);
    }
}
