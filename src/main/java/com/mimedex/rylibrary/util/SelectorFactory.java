/*
 * Builder style: set a corner radius and a colour on a ShapeSelector, then create() returns a
 * StateListDrawable of three GradientDrawables that share that radius; unset fields stay 0, giving
 * square corners and a fully transparent colour.
 */
package com.mimedex.rylibrary.util;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds a rounded, solid-colour background; pressed and disabled states get a shaded copy.
 */
public class SelectorFactory {

    public static ShapeSelector newShapeSelector() {
        return new ShapeSelector();
    }

    public static class ShapeSelector {
        private int cornerRadius;
        private int defaultBgColor;

        public ShapeSelector setCornerRadius(int radius) {
            cornerRadius = radius;
            return this;
        }

        public ShapeSelector setDefaultBgColor(int color) {
            defaultBgColor = color;
            return this;
        }

        public StateListDrawable create() {
            StateListDrawable selector = new StateListDrawable();
            // Keeps the RGB and replaces the alpha: 0xFF2196F3 gives 0xB02196F3 when pressed and
            // 0x602196F3 when disabled, and any alpha in the given colour is dropped.
            selector.addState(new int[]{android.R.attr.state_pressed}, shape((defaultBgColor & 0x00ffffff) | 0xb0000000));
            selector.addState(new int[]{-android.R.attr.state_enabled}, shape((defaultBgColor & 0x00ffffff) | 0x60000000));
            // StateListDrawable uses the first entry that matches, and the empty state set matches
            // every state, so this default must stay last.
            selector.addState(new int[]{}, shape(defaultBgColor));
            return selector;
        }

        private GradientDrawable shape(int color) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(cornerRadius);
            drawable.setColor(color);
            return drawable;
        }
    }
}
