/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus and text: focus
 * changes and text edits both call updateClearIcon, and onTouchEvent empties the field when a
 * touch is released over the icon's strip.
 */
package com.mimedex.rylibrary.view.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.mimedex.rylibrary.R;

/**
 * An EditText that shows a clear icon at its right end while it has focus and text; a tap on
 * the icon empties it.
 */
public class CleanableEditText extends AppCompatEditText implements TextWatcher {
    private Drawable clearDrawable;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearDrawable = ContextCompat.getDrawable(context, R.drawable.shape_clean_icon);
        // setCompoundDrawables draws a drawable only when its bounds are set, so the intrinsic
        // size is applied once here.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(this);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        // Slots 0, 1 and 3 are kept as they are, so drawables set on the other sides from XML
        // survive.
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit strip runs from the icon's left edge to the view's right edge: with width 600,
        // right padding 20 and an icon 40 wide, x from 540 up counts. Clearing calls
        // afterTextChanged, which hides the icon, and returning true consumes the release.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateClearIcon();
    }
}
