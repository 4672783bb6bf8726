package com.melvitra.kelag.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kelag.TestApp;
import com.melvitra.kelag.intro.IntroActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * What the home area's tests do on screen: start the app from its launcher and read what a list
 * shows.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Starts the launcher and the home screen it forwards to.
     */
    public static MainActivity launch() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        Intent next = shadowOf(intro).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /**
     * The texts of the shown views with this id below root, in screen order.
     */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        collect(root, id, texts);
        return texts;
    }

    private static void collect(View view, int id, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getId() == id && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /**
     * Waits until the shown texts with this id below root are these.
     */
    public static void waitForTexts(View root, int id, List<String> expected) {
        try {
            TestApp.waitFor(() -> texts(root, id).equals(expected));
        } catch (AssertionError e) {
            throw new AssertionError("expected " + expected + " but shown: " + texts(root, id));
        }
    }
}
