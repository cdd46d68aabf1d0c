// Stand-in for the AutoLayout library's (com.zhy.autolayout) config singleton (name spelled as the app calls it),
// not served by any registry: it keeps the choice of the device size and nothing reads it.
package com.zhy.autolayout.config;

public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();
    private boolean useDeviceSize;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    public AutoLayoutConifg useDeviceSize() {
        useDeviceSize = true;
        return this;
    }
}
