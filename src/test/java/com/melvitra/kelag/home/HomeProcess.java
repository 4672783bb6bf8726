package com.melvitra.kelag.home;

import android.app.Dialog;

import com.melvitra.kelag.TestApp;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.Predicate;

/**
 * Waiting for the home screen's dialogs.
 */
final class HomeProcess {

    private HomeProcess() {
    }

    static Dialog waitForDialog(Predicate<Dialog> which) {
        Dialog[] found = new Dialog[1];
        TestApp.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && which.test(dialog)) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
