// Stand-in for the X5 web SDK's (com.tencent.smtt) ValueCallback: Android's own callback type.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
