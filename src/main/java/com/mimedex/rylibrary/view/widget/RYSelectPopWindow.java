/*
 * Builds a three-row popup in code, shows it at the bottom of a view and dims the host activity by
 * changing its window alpha; each row's click goes through onClick to the OnSelectListener.
 */
package com.mimedex.rylibrary.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom chooser: album, camera or cancel. While shown the activity's window is dimmed; onDismiss
 * brightens it again.
 */
public class RYSelectPopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * This is the activity whose window alpha is changed; it may differ from the context the rows
     * are built with.
     */
    private final Activity mActivity;
    private final TextView mAlbum, mCamera, mCancel;
    private OnSelectListener mOnSelectListener;

    public RYSelectPopWindow(Context context, Activity activity) {
        super(context);
        mActivity = activity;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        mAlbum = item(root, "从相册选择");
        mCamera = item(root, "拍照");
        mCancel = item(root, "取消");
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and having a background drawable lets the back key and taps outside the
        // popup dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private TextView item(LinearLayout root, String text) {
        TextView tv = new TextView(root.getContext());
        tv.setText(text);
        tv.setTextSize(16);
        tv.setTextColor(Color.DKGRAY);
        tv.setGravity(Gravity.CENTER);
        // The padding is in pixels, not dp, so the row height varies with screen density.
        tv.setPadding(0, 30, 0, 30);
        tv.setOnClickListener(this);
        root.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tv;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void showFromBottom(View view) {
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // Alpha 0.6 applies to the activity's whole window, not only to the area behind the popup.
        setWindowAlpha(0.6f);
    }

    public void onDismiss() {
        setWindowAlpha(1f);
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // Cancel, or any row while no listener is set, only dismisses; the album and camera rows
        // call the listener without dismissing the popup.
        if (v == mCancel || mOnSelectListener == null) {
            dismiss();
        } else if (v == mAlbum) {
            mOnSelectListener.onSelectClick();
        } else {
            mOnSelectListener.takePicClick();
        }
    }

    public interface OnSelectListener {
        void onSelectClick();

        void takePicClick();
    }
}
