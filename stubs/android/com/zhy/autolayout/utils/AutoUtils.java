// Stand-in for the AutoLayout library's (com.zhy.autolayout) AutoUtils, not served by any registry:
// no design size is configured, so sizes stay as given and views are not rescaled.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void auto(View view) {
    }

    public static int getPercentHeightSize(int val) {
        return val;
    }
}
