/*
 * Turns the intent's picture list into URLs in mUrls, then shows them in a black ViewPager that is
 * the whole content view, with one zoomable PhotoView per page. The pager creates and discards
 * pages as the user swipes, and each page loads its URL through ImageUtil with default_img passed
 * along.
 */
package com.mimedex.rylibrary.comui.imagelist;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.mimedex.rylibrary.R;
import com.mimedex.rylibrary.base.ComBaseActivity;
import com.mimedex.rylibrary.comui.imagelist.photoview.PhotoView;
import com.mimedex.rylibrary.util.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen pictures to swipe through and zoom. Type 1233 brings ImageUrlGetter items and a start
 * position, type 321 a list of URLs shown from the first.
 */
public class ShowImagesActivity extends ComBaseActivity {
    private final List<String> mUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int position = 0;
        // Any other type, including a missing one (read as 0), reads the extra as a plain list of
        // strings and opens at page 0.
        if (getIntent().getIntExtra(ImageListUtil.SHOW_IMAGES_DATAS_TYPES, 0) == 1233) {
            ArrayList<ImageUrlGetter> getters = getIntent().getParcelableArrayListExtra(ImageListUtil.IMAGE_URLS);
            for (ImageUrlGetter getter : getters) mUrls.add(getter.getImageUrl());
            // Read only for this type; the other path always starts at 0.
            position = getIntent().getIntExtra(ImageListUtil.SHOW_IMAGES_SELECT_POSTION, 0);
        } else {
            mUrls.addAll(getIntent().getStringArrayListExtra(ImageListUtil.IMAGE_URLS));
        }
        ViewPager pager = new ViewPager(this);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page view itself is the pager's key object, so the match is by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                PhotoView photoView = new PhotoView(container.getContext());
                // mContext is the activity; super.onCreate sets it.
                ImageUtil.loadImage(mContext, photoView, mUrls.get(position), R.drawable.default_img);
                container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return photoView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set after the adapter, so the position is checked against the real page count; ViewPager
        // clamps a value that is out of range.
        pager.setCurrentItem(position);
        setContentView(pager);
    }
}
