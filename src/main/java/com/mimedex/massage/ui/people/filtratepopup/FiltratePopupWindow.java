/*
 * Shows a full-screen drop-down filter panel under an anchor view and reports the chosen age, type
 * and sex as strings. The popup inflates its layout and hands it to a FiltrateViewHolder, which
 * owns the label groups and buttons. The popup listens to the holder's OK callback, forwards the
 * three strings to an OkFiltrateListener, and then closes. Each showAsDropDown refills empty
 * groups first and then records the anchor, whose selected state doDismiss clears on every close
 * it performs.
 */
package com.mimedex.massage.ui.people.filtratepopup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mimedex.massage.R;

public class FiltratePopupWindow extends PopupWindow {

    private View mContentView;

    private Context mContext;

    private View anchorView;

    private FiltrateViewHolder mFiltrateViewHolder;

    private OkFiltrateListener mOkFiltrateListener;

    public FiltratePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public void setOkFiltrateListener(OkFiltrateListener okFiltrateListener) {
        mOkFiltrateListener = okFiltrateListener;
    }

    private void initView() {
        this.mContentView = LayoutInflater.from(mContext).inflate(
                R.layout.pop_layout_filtrate_view, null, false);
        mFiltrateViewHolder = new FiltrateViewHolder(mContentView);
        mFiltrateViewHolder.setCallBack(new FiltrateViewHolder.FiltrateViewHolderCallBack() {
            @Override
            public void resetCallback() {

            }

            @Override
            public void setOkCallback(String age, String typeNum, String sex) {
                // A missing listener still closes the panel; the three strings are simply dropped.
                if (mOkFiltrateListener != null) {
                    mOkFiltrateListener.OnOkClick(age, typeNum, sex);
                }
                doDismiss();
            }
        });
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(this.mContentView);
        // Outside touches and focus are not used for closing, so the panel closes through
        // doDismiss: from OK, or from a tap on the content view, which also calls reset on the
        // groups.
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(false);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent_background)));
        setAnimationStyle(R.style.PopupWindowDropAnimation);
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFiltrateViewHolder.reset();
                doDismiss();
            }
        });
    }

    private void doDismiss() {
        dismiss();
        if (anchorView != null) {
            anchorView.setSelected(false);
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        mFiltrateViewHolder.initHolder();
        super.showAsDropDown(anchor);
        anchorView = anchor;
    }

    public interface OkFiltrateListener {

        void OnOkClick(String age, String typeNum, String sex);
    }

}
