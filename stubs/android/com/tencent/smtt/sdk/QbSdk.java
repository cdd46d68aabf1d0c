// Stand-in for the X5 web SDK's (com.tencent.smtt) QbSdk, a browser engine not rebuilt here (the served tbssdk
// downloads its engine from its own hosts and leaves threads running): the system web view is always used, so
// init reports, on the main thread, the core ready and the X5 view not loaded.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class QbSdk {
    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onCoreInitFinished();
                callback.onViewInitFinished(false);
            }
        });
    }

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }
}
