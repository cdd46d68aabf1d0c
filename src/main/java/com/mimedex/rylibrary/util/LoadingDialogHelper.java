package com.mimedex.rylibrary.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * The app-wide loading dialog: one at a time, bound to the screen that shows it.
 */
public class LoadingDialogHelper {
    private ProgressDialog dialog;
    private Context owner;

    /** Shows msg over the given activity, replacing a dialog another screen left open. */
    public void show(Context context, String msg) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (owner != context) {
            dismiss(owner);
            owner = context;
            dialog = new ProgressDialog(context);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.setMessage(msg);
        if (!dialog.isShowing()) dialog.show();
    }

    /** Closes the dialog if the given screen shows it. */
    public void dismiss(Context context) {
        if (dialog == null || owner != context) return;
        if (dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isDestroyed())) {
            dialog.dismiss();
        }
        dialog = null;
        owner = null;
    }

}
