/*
 * Draws its picture through an image matrix made of two parts: mBase fits the drawable, centered,
 * into the view, and mSupp holds the user's zoom and pan on top. Pinch and double-tap change
 * mSupp's scale, and drags change its translation. Every change goes through apply, which rebuilds
 * the drawn matrix mDraw and corrects mSupp so the picture stays in view. A new drawable resets
 * mSupp, and a size change refits mBase.
 */
package com.mimedex.rylibrary.comui.imagelist.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that fits its picture and lets the user zoom it (pinch, or a double tap between 1x
 * and 2.5x, animated) and drag it while zoomed.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 2.5f;
    private final Matrix mBase = new Matrix();
    private final Matrix mSupp = new Matrix();
    private final Matrix mDraw = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamps the resulting scale to 1..2.5 and scales by the ratio needed to reach it:
                // at 2.0 with a gesture factor of 1.5, the target 3.0 becomes 2.5, so the factor
                // applied is 1.25.
                float factor = Math.max(1f, Math.min(MAX_SCALE, getScale() * d.getScaleFactor())) / getScale();
                mSupp.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Scroll distances run opposite to the finger's movement, hence the negation;
                // apply then pulls back any pan that goes past the edges.
                mSupp.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1x returns to 1x; at 1x it zooms to 2.5x around the tap point.
                zoomTo(getScale() > 1f ? 1f : MAX_SCALE, e.getX(), e.getY());
                return true;
            }
        });
    }

    public float getScale() {
        // The zoom is read from mSupp alone, so 1 means fitted, whatever the drawable's own size.
        float[] v = new float[9];
        mSupp.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    private void zoomTo(final float target, final float x, final float y) {
        final long start = System.currentTimeMillis();
        final float from = getScale();
        Compat.postOnAnimation(this, new Runnable() {
            @Override
            public void run() {
                // t runs from 0 to 1 over 200 ms. Each frame scales by the ratio from the current
                // scale to the interpolated one; for example, going from 1 to 2.5, the frame at t
                // = 0.5 aims at 1.75.
                float t = Math.min(1f, (System.currentTimeMillis() - start) / 200f);
                float factor = (from + (target - from) * t) / getScale();
                mSupp.postScale(factor, factor, x, y);
                apply();
                // Reposts itself until t reaches 1, so the last frame lands exactly on the target.
                if (t < 1f) Compat.postOnAnimation(PhotoView.this, this);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While the picture is zoomed, the parent (for example a ViewPager) is kept from taking
        // the gesture, so a drag pans instead of switching pages.
        getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor can call this before mSupp is initialized, hence the null check.
        if (mSupp != null) {
            mSupp.reset();
            apply();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply();
    }

    /**
     * Fits the picture into the view, then applies the user's zoom and keeps the picture on screen.
     */
    private void apply() {
        Drawable d = getDrawable();
        // There is nothing to fit before layout or for a drawable without an intrinsic size; such
        // calls leave the matrix untouched.
        if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) return;
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        mBase.setRectToRect(src, view, Matrix.ScaleToFit.CENTER);
        mDraw.set(mBase);
        mDraw.postConcat(mSupp);
        RectF r = new RectF(src);
        mDraw.mapRect(r);
        // A picture narrower than the view is centered; a wider one is moved just enough to close
        // a gap. For example, with a view 1000 wide and a picture spanning -1500..500, max(0, 1000
        // - 500) = 500 moves the right edge to meet the view's.
        float dx = r.width() <= view.width() ? view.centerX() - r.centerX() : Math.min(0, -r.left) + Math.max(0, view.right - r.right);
        float dy = r.height() <= view.height() ? view.centerY() - r.centerY() : Math.min(0, -r.top) + Math.max(0, view.bottom - r.bottom);
        // Applied to mSupp as well, so the correction carries into later gestures.
        mSupp.postTranslate(dx, dy);
        mDraw.postTranslate(dx, dy);
        setImageMatrix(mDraw);
    }
}
