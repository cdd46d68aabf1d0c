/*
 * Builds, in code, a full-width popup with a title, a numeric password field capped at LENGTH
 * digits and a forget link; showBottom shows it at the bottom of the screen. Reaching LENGTH
 * digits closes the popup and passes the text to passwordInputAccomplish. Tapping the link closes
 * the popup and calls forgetPassWord. Subclasses supply both callbacks.
 */
package com.mimedex.rylibrary.view.widget.payview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Bottom popup for the 6-digit pay password: the sixth digit closes it and hands the plain digits
 * to passwordInputAccomplish; "忘记密码?" calls forgetPassWord.
 */
public abstract class InputPasswordPopWindow extends PopupWindow {
    /**
     * LENGTH is both the field's length cap and the completion trigger, so input can never run
     * past the point where it completes.
     */
    private static final int LENGTH = 6;
    private final EditText mEditPassword;

    public InputPasswordPopWindow(Context context, String title) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // These are raw pixels, not dp.
        root.setPadding(30, 30, 30, 30);
        TextView tvTitle = new TextView(context);
        tvTitle.setText(title);
        tvTitle.setTextColor(Color.DKGRAY);
        tvTitle.setGravity(Gravity.CENTER);
        root.addView(tvTitle);
        mEditPassword = new EditText(context);
        mEditPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        mEditPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        mEditPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == LENGTH) {
                    String password = s.toString();
                    // The text is copied first and the popup is dismissed next, so the callback
                    // runs with the popup already closed.
                    dismiss();
                    passwordInputAccomplish(password);
                }
            }
        });
        root.addView(mEditPassword);
        TextView tvForget = new TextView(context);
        tvForget.setText("忘记密码?");
        tvForget.setTextColor(Color.BLUE);
        tvForget.setGravity(Gravity.END);
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                forgetPassWord();
            }
        });
        root.addView(tvForget);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The popup is focusable so the field can take the soft keyboard. With a background
        // drawable set, a tap outside dismisses the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window resizes above the soft keyboard instead of being covered by it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void showBottom(View anchor) {
        // This clears digits left from an earlier showing. An empty text does not reach LENGTH, so
        // this does not fire the callback.
        mEditPassword.setText("");
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        mEditPassword.requestFocus();
    }

    public abstract void passwordInputAccomplish(String password);

    public abstract void forgetPassWord();
}
