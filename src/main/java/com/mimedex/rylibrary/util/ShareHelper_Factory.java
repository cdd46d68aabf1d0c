/*
 * Dagger factory kept as a single enum constant because it needs no providers; each get() still
 * returns a new ShareHelper.
 */
package com.mimedex.rylibrary.util;

import dagger.internal.Factory;

public enum ShareHelper_Factory implements Factory<ShareHelper> {
    INSTANCE;

    @Override
    public ShareHelper get() {
        return new ShareHelper();
    }

    public static Factory<ShareHelper> create() {
        return INSTANCE;
    }
}
