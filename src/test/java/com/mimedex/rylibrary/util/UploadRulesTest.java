/*
 * Checks that FileUploader.upLoad reports "上传失败 请重试" through onFail when its video path does not
 * exist, polling until the callback arrives.
 */
package com.mimedex.rylibrary.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mimedex.massage.AppTestBase;

import org.junit.Test;

public class UploadRulesTest extends AppTestBase {

    @Test
    public void anUploadThatBreaksReportsFailure() throws Exception {
        final String[] result = {null};
        // no such video: no cover can be made from it, so the upload breaks before it is sent
        FileUploader.getInstance().upLoad("S1", "v1", "", "/nonexistent/clip.mp4", "", "token",
                new FileUploader.UploadCallback() {
                    @Override
                    public void onComplete(FileUploader.VideoUploadInfo info) {
                        result[0] = "done";
                    }

                    @Override
                    public void onFail(String errorMessage) {
                        result[0] = errorMessage;
                    }
                });
        // Polls up to 200 times, 50 ms apart, which is about 10 s. The main looper is idled each
        // time so callbacks posted there run.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("上传失败 请重试", result[0]);
    }
}
