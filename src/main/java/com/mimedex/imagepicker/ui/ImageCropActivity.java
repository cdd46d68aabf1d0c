/*
 * Decodes the picture from the path in the intent and shows it above a single confirm button. On
 * press it cuts the largest centred square, shrinks it when it is too big, and sends it to the
 * picker's crop listeners, then closes.
 */
package com.mimedex.imagepicker.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mimedex.imagepicker.AndroidImagePicker;

/**
 * Shows the picture in "key_pic_path"; OK crops its centre square, at most 480 px a side, and
 * hands the bitmap to the picker's crop listeners.
 */
public class ImageCropActivity extends Activity {
    private static final int MAX = 480;
    private Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // decodeFile returns null for a missing or unreadable file. The image then stays empty,
        // and crop only finishes without notifying anyone.
        mBitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("key_pic_path"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(this);
        image.setImageBitmap(mBitmap);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        root.addView(ok);
        setContentView(root);
    }

    private void crop() {
        if (mBitmap != null) {
            // Example: a 1200×800 bitmap gives side 800, offsets (200, 0) and an 800×800 square,
            // which is then scaled to 480×480.
            int side = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
            Bitmap square = Bitmap.createBitmap(mBitmap, (mBitmap.getWidth() - side) / 2, (mBitmap.getHeight() - side) / 2, side, side);
            // Only shrinks: a square of 480 px or less keeps its size.
            if (side > MAX) square = Bitmap.createScaledBitmap(square, MAX, MAX, true);
            AndroidImagePicker.getInstance().notifyImageCropComplete(square, 1f);
        }
        // Runs with or without a bitmap, so a failed decode closes the screen with no listener
        // called.
        finish();
    }
}
