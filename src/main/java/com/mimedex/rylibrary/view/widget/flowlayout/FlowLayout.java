/*
 * Lays out children in rows from left to right and starts a new row when the next child, margins
 * included, would pass the right padding edge. onMeasure and onLayout apply the same wrap rule, so
 * the measured height matches where children end up. createLabels fills the layout with one
 * TextView per LabelItem, so child i was made from mLabels.get(i). Selection lives in each child's
 * selected state: taps toggle it within the mMaxSelect limit, getSelects reads it back, setOk
 * copies it into mOkSelects and reset writes that copy back.
 */
package com.mimedex.rylibrary.view.widget.flowlayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局: 子控件按行排列, 放不下时换行. 可显示标签 (createShowLabel),
 * 或作为可选标签组 (createFiltrateLabel): 最多选 maxSelect 个, setOk 确认, reset 回到上次确认, clear 全不选.
 */
public class FlowLayout extends ViewGroup {
    /**
     * This is the list given to createLabels itself, not a copy; getSelectListString reads it by
     * child index.
     */
    private List<LabelItem> mLabels = new ArrayList<>();
    private List<Integer> mOkSelects = new ArrayList<>();
    /**
     * It is 0 for show-only labels, which get no click listener, and 1 switches taps to single
     * choice.
     */
    private int mMaxSelect;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the width left for children. A child wider than this still gets a row of its
        // own, because the wrap test also needs a non-empty line.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) maxWidth = Integer.MAX_VALUE;
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // The width used is 0, so each child is measured against the full width, not against
            // the space left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Example: with maxWidth 300 and children 120, 120 and 120 wide, the third gives 240 +
            // 120 = 360 > 300. The first row's height is added, the third child starts row two,
            // and width ends as 240.
            if (lineWidth + cw > maxWidth && lineWidth > 0) {
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
            width = Math.max(width, lineWidth);
        }
        // This adds the last row, which the loop never adds itself; with no visible child it adds
        // 0.
        height += lineHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // This right edge must agree with maxWidth from onMeasure, or rows would break at other
        // children than were measured; x > left padding here plays the part of lineWidth > 0.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            if (x + cw > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
        }
    }

    /**
     * onMeasure and onLayout cast every child's params to MarginLayoutParams, so addView replaces
     * any other kind through generateLayoutParams.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    /**
     * 显示标签 (不可选)
     */
    public void createShowLabel(List<LabelItem> labelItems) {
        createLabels(labelItems, 0);
    }

    /**
     * 可选标签, maxSelect 为最多可选个数 (1 为单选)
     */
    public void createFiltrateLabel(List<LabelItem> labelItems, int maxSelect) {
        // This drops the confirmed indices of earlier labels, so reset on the new set starts with
        // nothing selected.
        mOkSelects.clear();
        createLabels(labelItems, maxSelect);
    }

    private void createLabels(List<LabelItem> labelItems, int maxSelect) {
        removeAllViews();
        mLabels = labelItems == null ? new ArrayList<LabelItem>() : labelItems;
        mMaxSelect = maxSelect;
        // One dp in pixels, cut to an int: at density 2.75 it is 2, so the 8 dp side padding
        // becomes 16 px.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        for (LabelItem item : mLabels) {
            TextView tv = new TextView(getContext());
            tv.setText(item.displayLabelName());
            tv.setTextSize(12);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColorStateList(getContext(), item.getLabelTextColor()));
            tv.setBackgroundResource(item.getLabelBackgroundResource());
            tv.setPadding(8 * dp, 3 * dp, 8 * dp, 3 * dp);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(5 * dp, 5 * dp, 5 * dp, 5 * dp);
            if (maxSelect > 0) tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelClick(v);
                }
            });
            addView(tv, lp);
        }
    }

    private void onLabelClick(View v) {
        // A tap on a selected label always clears it, even in single-choice mode, so a choice can
        // be undone.
        if (v.isSelected()) {
            v.setSelected(false);
            return;
        }
        List<Integer> selects = getSelects();
        // Single choice replaces: every selected child is cleared and then this one is set.
        // Otherwise a tap beyond the limit is ignored; with mMaxSelect 3 and three selected, a
        // fourth tap does nothing.
        if (mMaxSelect == 1) {
            for (int i : selects) getChildAt(i).setSelected(false);
        } else if (selects.size() >= mMaxSelect) {
            return;
        }
        v.setSelected(true);
    }

    private List<Integer> getSelects() {
        List<Integer> selects = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) selects.add(i);
        }
        return selects;
    }

    /**
     * 选中项的 useString, 以逗号分隔; 没有选中时为 ""
     */
    public String getSelectListString() {
        // Example: with children 0 and 2 selected and useString values a and c, the result is
        // "a,c".
        StringBuilder sb = new StringBuilder();
        for (int i : getSelects()) {
            if (sb.length() > 0) sb.append(',');
            sb.append(mLabels.get(i).useString());
        }
        return sb.toString();
    }

    public void setOk() {
        mOkSelects = getSelects();
    }

    public void reset() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(mOkSelects.contains(i));
    }

    /**
     * This leaves mOkSelects untouched, so a reset afterwards brings the confirmed picks back.
     */
    public void clear() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(false);
    }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
