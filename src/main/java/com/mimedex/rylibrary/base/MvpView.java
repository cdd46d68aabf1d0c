/*
 * Contract for MVP views whose only requirement is to expose an Android Context.
 */
package com.mimedex.rylibrary.base;

import android.content.Context;

public interface MvpView {
    Context getContext();
}
