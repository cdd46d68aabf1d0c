/*
 * Inflates the bar layout into itself and builds the right TextView in code without adding it,
 * which enableRightText does later. Clicks from the back button and the right text reach onClick
 * once setBackBtnClick or onRightTextClick registers this view as their listener. The setters
 * return this so that calls can be chained.
 */
package com.mimedex.rylibrary.view.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimedex.rylibrary.R;

/**
 * The title bar of the screens: a back button on the left, the title in the middle and an
 * optional text on the right. Clicks on the back button and the right text go to the
 * {@link onTopbarClickListener} set when the click happens.
 */
public class Topbar extends RelativeLayout implements View.OnClickListener {

    public interface onTopbarClickListener {
        void onTopbarViewClick(View v);
    }

    private View imgBtnLeft;
    private TextView tvTitle;
    private TextView tvTitleRight;
    private onTopbarClickListener topbarClickListener;

    public Topbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A background from XML takes priority; the topbar_bg colour applies only when none was
        // set.
        if (getBackground() == null) {
            setBackgroundResource(R.color.topbar_bg);
        }
        LayoutInflater.from(context).inflate(R.layout.layout_topbar, this);
        imgBtnLeft = findViewById(R.id.img_btn_left);
        tvTitle = findViewById(R.id.tv_title);
        // The right text is built here but not added, so it is not shown until enableRightText or
        // addViewToTopbar places it.
        tvTitleRight = new TextView(context);
        tvTitleRight.setId(R.id.tv_title_right);
        tvTitleRight.setGravity(Gravity.CENTER);
        tvTitleRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTitleRight.setTextColor(ContextCompat.getColor(context, R.color.topbar_title));
        int padding = getResources().getDimensionPixelSize(R.dimen.topbar_padding);
        tvTitleRight.setPadding(padding, 0, padding, 0);
    }

    public Topbar setTttleText(String title) {
        tvTitle.setText(title);
        return this;
    }

    public Topbar setTttleText(int titleRes) {
        tvTitle.setText(titleRes);
        return this;
    }

    public Topbar setBackBtnEnable(boolean enable) {
        imgBtnLeft.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    /**
     * Without this call the back button has no click listener from this class, so its clicks are
     * not forwarded.
     */
    public Topbar setBackBtnClick() {
        imgBtnLeft.setOnClickListener(this);
        return this;
    }

    public Topbar setLeftImgBtnBg(int drawableRes) {
        imgBtnLeft.setBackgroundResource(drawableRes);
        return this;
    }

    public Topbar setTopbarClickListener(onTopbarClickListener listener) {
        this.topbarClickListener = listener;
        return this;
    }

    /** Shows the right text at its place at the right end. */
    public Topbar enableRightText() {
        return addViewToTopbar(tvTitleRight, getLayoutParamsImgRight());
    }

    public Topbar setRightText(String text) {
        tvTitleRight.setText(text);
        return this;
    }

    public Topbar setRightText(int textRes) {
        tvTitleRight.setText(textRes);
        return this;
    }

    public Topbar setRightTextColor(int colorRes) {
        // This takes a colour resource id, not a colour value, and resolves it through
        // ContextCompat.
        tvTitleRight.setTextColor(ContextCompat.getColor(getContext(), colorRes));
        return this;
    }

    public Topbar onRightTextClick() {
        tvTitleRight.setOnClickListener(this);
        return this;
    }

    public TextView getTvTitleRight() {
        return tvTitleRight;
    }

    /** Right-aligned, centred vertically, as high as the bar. */
    public RelativeLayout.LayoutParams getLayoutParamsImgRight() {
        // The height is the topbar_height dimension, so the right text, and with it its tap area,
        // spans the bar's full height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelSize(R.dimen.topbar_height));
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        return params;
    }

    public Topbar addViewToTopbar(View view, ViewGroup.LayoutParams params) {
        // A view that already has a parent is skipped, so calling enableRightText twice does not
        // make addView throw.
        if (view.getParent() == null) {
            addView(view, params);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener is set; otherwise the listener receives the clicked
        // view, either the back button or the right text, and can tell them apart by reference or
        // by id.
        if (topbarClickListener != null) {
            topbarClickListener.onTopbarViewClick(v);
        }
    }
}
