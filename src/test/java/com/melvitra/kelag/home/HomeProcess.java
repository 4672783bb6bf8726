package com.melvitra.kelag.home;

import android.app.Dialog;

import com.melvitra.kelag.TestApp;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.Predicate;

/**
 * What a new process gives the home screen, and waiting for its dialogs.
 */
final class HomeProcess {

    private HomeProcess() {
    }

    /**
     * The home presenter is a process-wide singleton (its update check runs once per process);
     * Robolectric keeps it from one test to the next, so a new process is started here.
     */
    static void restart() throws ReflectiveOperationException {
        Field instance = HomePresenter.class.getDeclaredField("Instance");
        instance.setAccessible(true);
        instance.set(null, null);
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
