// Stand-in for ShareSDK's (cn.sharesdk) Platform, a sign-in service not rebuilt here: authorize() reports, on the
// main thread, a completed authorisation of one fixed account per platform (user id "stub-<platform>").
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Locale;

public class Platform {
    private static final int ACTION_AUTHORIZING = 1;
    private final String mName;
    private final PlatformDb mDb = new PlatformDb();
    private PlatformActionListener mListener;

    Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public PlatformDb getDb() {
        return mDb;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    public void authorize() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mDb.userId = "stub-" + mName.toLowerCase(Locale.ROOT);
                mDb.userName = mName + " user";
                mDb.userIcon = "";
                if (mListener != null) {
                    mListener.onComplete(Platform.this, ACTION_AUTHORIZING, new HashMap<String, Object>());
                }
            }
        });
    }
}
