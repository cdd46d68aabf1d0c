/*
 * Queries MediaStore for the file path of every external image, newest first, and keeps all the
 * paths in memory from onCreate. It shows them in a three-column grid of square cells, each a
 * third of the screen wide. A tap either returns the path through setResult or, in crop mode,
 * opens ImageCropActivity on it. Either way this activity then finishes.
 */
package com.mimedex.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the device's pictures (MediaStore). A tap returns the picture's path as "selected_pic",
 * or with the extra "isCrop" opens ImageCropActivity on it.
 */
public class ImagesGridActivity extends Activity implements AdapterView.OnItemClickListener {
    private final List<String> mPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the DATA column, the file path, is requested, so index 0 below is that path.
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor just leaves the grid empty.
        if (c != null) {
            while (c.moveToNext()) mPaths.add(c.getString(0));
            c.close();
        }
        // Integer division: a 1080 px wide screen gives 360 px cells.
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        // Layout id 0 is never inflated, because getView is overridden and builds its own
        // ImageViews.
        grid.setAdapter(new ArrayAdapter<String>(this, 0, mPaths) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused, but its size and scale type are set again anyway.
                ImageView iv = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                iv.setLayoutParams(new AbsListView.LayoutParams(size, size));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options o = new BitmapFactory.Options();
                // Decodes at a quarter of each side, a sixteenth of the pixels, on the UI thread
                // each time a cell is bound.
                o.inSampleSize = 4;
                iv.setImageBitmap(BitmapFactory.decodeFile(getItem(position), o));
                return iv;
            }
        });
        grid.setOnItemClickListener(this);
        setContentView(grid);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = mPaths.get(position);
        if (getIntent().getBooleanExtra("isCrop", false)) {
            // In crop mode no result is set, so the caller gets the default RESULT_CANCELED; the
            // crop arrives through the picker's listeners instead.
            startActivity(new Intent(this, ImageCropActivity.class).putExtra("key_pic_path", path));
        } else {
            setResult(RESULT_OK, new Intent().putExtra("selected_pic", path));
        }
        finish();
    }
}
