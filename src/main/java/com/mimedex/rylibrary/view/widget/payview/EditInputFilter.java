package com.mimedex.rylibrary.view.widget.payview;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input: digits with at most one point and two decimals, never starting with the point, so
 * every accepted text parses as a number.
 */
public class EditInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        return result.isEmpty() || result.matches("\\d+(\\.\\d{0,2})?") ? null : dest.subSequence(dstart, dend);
    }
}
