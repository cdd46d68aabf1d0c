// Stand-in for Tencent Bugly (com.tencent.bugly), a crash-report service not rebuilt here: init does nothing.
// (The served crashreport 3.4.4 replaces the JVM's uncaught-exception handler, leaves threads running and
// uploads to its own hosts, so it is not used.)
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
