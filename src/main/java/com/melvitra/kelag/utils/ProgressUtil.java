/*
 * Creates indeterminate progress dialogs that the user can't cancel, with the message taken from a
 * resource id or a string, and dismisses them. showProgress only configures the dialog and returns
 * it, so the caller must call show() and later pass it to hideProgress.
 */
package com.melvitra.kelag.utils;

import android.app.ProgressDialog;
import android.content.Context;

public class ProgressUtil {

    public static ProgressDialog showProgress(Context context, int messageRes) {

        ProgressDialog progressDialog = new ProgressDialog(context);

        // Neither the back button nor a tap outside closes the dialog; only dismiss ends it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(context.getString(messageRes));
        progressDialog.setIndeterminate(true);

        return progressDialog;
    }

    public static ProgressDialog showProgress(Context context, String message) {

        ProgressDialog progressDialog = new ProgressDialog(context);

        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(true);

        return progressDialog;
    }

    /**
     * null is ignored, so this can be called even when no dialog was created.
     */
    public static void hideProgress(ProgressDialog progressDialog) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
