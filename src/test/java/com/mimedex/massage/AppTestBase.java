package com.mimedex.massage;

import backend.BackendStub;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: starts the backend stand-in once per JVM and points the host setting
 * (system property {@code host_url}) at it before the App is created.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() {
        if (System.getProperty("host_url") == null) {
            System.setProperty("host_url", "http://127.0.0.1:" + BackendStub.start(0) + "/daowei/");
        }
    }

    /** The stand-in's base URL, e.g. http://127.0.0.1:PORT/daowei/. */
    public static String hostUrl() {
        startBackend();
        return System.getProperty("host_url");
    }
}
