/*
 * Checks that ApiManger.getHostUrl reads the host_url system property on each call and falls back
 * to the resource value when the property is unset.
 */
package com.mimedex.rylibrary.api;

import static org.junit.Assert.assertEquals;

import com.mimedex.rylibrary.ComApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The one backend host setting: the aapt-built host_url resource, unless the host_url property names another. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ComApp.class)
public class HostSettingTest {

    @Test
    public void hostComesFromTheResourceUnlessThePropertyNamesAnother() {
        // clearProperty returns the previous value, which the finally block puts back so other
        // tests see the property as it was.
        String property = System.clearProperty("host_url");
        try {
            assertEquals("http://127.0.0.1:8089/daowei/", ApiManger.getHostUrl());
            // A host set after the first read is picked up at once, so the value is not cached.
            System.setProperty("host_url", "http://127.0.0.1:1/daowei/");
            assertEquals("http://127.0.0.1:1/daowei/", ApiManger.getHostUrl());
        } finally {
            if (property == null) System.clearProperty("host_url");
            else System.setProperty("host_url", property);
        }
    }
}
