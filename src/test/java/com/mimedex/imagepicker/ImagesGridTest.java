/*
 * Checks ImagesGridActivity against a content provider registered under the media authority that
 * lists two picture paths. Without extras, a tapped picture's path comes back as the activity
 * result under selected_pic. With isCrop true, the tap instead starts ImageCropActivity with the
 * path under key_pic_path.
 */
package com.mimedex.imagepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.widget.GridView;

import com.mimedex.imagepicker.ui.ImageCropActivity;
import com.mimedex.imagepicker.ui.ImagesGridActivity;
import com.mimedex.massage.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The gallery grid lists the device's pictures and hands the tapped one back, or to the crop screen.
 */
public class ImagesGridTest extends AppTestBase {

    /** The device's media store, holding two pictures. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Every query gets the same two rows, new.jpg then old.jpg, in whatever projection was
            // asked for. Each row holds one value, so a projection of any other width would make
            // addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"/sdcard/DCIM/new.jpg"});
            cursor.addRow(new Object[]{"/sdcard/DCIM/old.jpg"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aTappedPictureComesBackOrGoesToTheCropScreen() {
        // The provider is registered under the "media" authority before the activity starts, so
        // the grid's query reaches it.
        Robolectric.setupContentProvider(Media.class, "media");
        ImagesGridActivity grid = Robolectric.buildActivity(ImagesGridActivity.class).setup().get();
        // The grid is expected as the first child of the content frame.
        GridView view = (GridView) ((android.view.ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(2, view.getAdapter().getCount());
        // Position 1 is the second row, old.jpg.
        view.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals("/sdcard/DCIM/old.jpg", shadowOf(grid).getResultIntent().getStringExtra("selected_pic"));

        Intent crop = new Intent().putExtra("isCrop", true);
        grid = Robolectric.buildActivity(ImagesGridActivity.class, crop).setup().get();
        view = (GridView) ((android.view.ViewGroup) grid.findViewById(android.R.id.content)).getChildAt(0);
        // This is a fresh activity started with isCrop. Position 0 is new.jpg, which must go to
        // the crop screen rather than back as a result.
        view.performItemClick(null, 0, 0);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("/sdcard/DCIM/new.jpg", next.getStringExtra("key_pic_path"));
    }
}
