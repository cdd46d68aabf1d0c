/*
 * Wraps an AlertDialog around the layout_sure_view layout, which holds a content text and ok and
 * cancel buttons. Both buttons dismiss the dialog, and ok then calls the OnClick set by
 * setOnClick, if any. Callers set the text, optionally set the callback, then call show.
 */
package com.mimedex.rylibrary.view.widget;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.mimedex.rylibrary.R;

/**
 * 类名 CustomDialog<br/>
 * 类路径 <br/>
 * 描述 <br/>
 */
public class CustomDialog {


    private AlertDialog mAlertDialog ;
    private View mView;
    private TextView tvContent;
    private TextView ok,cancel;
    private OnClick mOnClick;

    public CustomDialog(Context mContext ) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.layout_sure_view,null);
        tvContent = mView.findViewById(R.id.tv_content);
        ok = mView.findViewById(R.id.ok);
        cancel = mView.findViewById(R.id.cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the callback runs with the dialog already
                // closed; mAlertDialog is assigned at the end of the constructor, before any click
                // can arrive.
                mAlertDialog.dismiss();
                if(mOnClick != null){
                    mOnClick.clickOk();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog = new AlertDialog.Builder(mContext).setView(mView).create();

    }

    public void setTvContent(String content) {
        tvContent.setText(content);
    }

    public void show() {
        mAlertDialog.show();
    }

    public void setOnClick(OnClick onClick) {
        mOnClick = onClick;
    }

    public interface OnClick{
        void clickOk();
    }
}
