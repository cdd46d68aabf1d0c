package com.mimedex.imagepicker;

/**
 * Helpers of the image picker.
 */
public class Util {
    /**
     * Authority of the FileProvider that the manifest declares for pictures shared with the camera
     * and with callers.
     */
    public static String getUriAuthority() {
        return "com.mimedex.massage.imagepicker.provider";
    }
}
