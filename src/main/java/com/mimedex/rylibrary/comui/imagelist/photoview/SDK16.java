/*
 * Calls View.postOnAnimation, which needs API 16, so the runnable runs on the next animation
 * frame.
 */
package com.mimedex.rylibrary.comui.imagelist.photoview;

import android.annotation.TargetApi;
import android.view.View;

/**
 * SDK 16 Features
 */
@TargetApi(16)
class SDK16 {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }

}
