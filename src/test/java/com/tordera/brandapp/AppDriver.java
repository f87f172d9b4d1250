package com.tordera.brandapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Drives the app under Robolectric as a user would: runs the main looper, waits for background work, reads screens. */
public final class AppDriver {
    private AppDriver() {
    }

    /** Runs the main looper for the given time, letting real background threads deliver their results. */
    public static void run(long millis) {
        for (long spent = 0; spent < millis; spent += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the looper until the condition holds; fails after 60 s of app time. */
    public static void until(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1200; i++) {
            if (condition.getAsBoolean()) return;
            run(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The dialog on screen now, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static void press(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        run(50);
    }

    /** Starts the activity that the given one asked for, as the system would, or returns null. */
    public static ActivityController<? extends Activity> next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            run(300);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Answers each dialog with its positive button until the activity starts the next one, which it returns. */
    public static ActivityController<? extends Activity> follow(Activity from) {
        Object[] next = new Object[1];
        until("next screen after " + from.getClass().getSimpleName(), () -> {
            Dialog dialog = dialog();
            if (dialog instanceof AlertDialog) press(dialog, DialogInterface.BUTTON_POSITIVE);
            return (next[0] = next(from)) != null;
        });
        return (ActivityController<? extends Activity>) next[0];
    }

    /** The texts of the visible text views (buttons in brackets), in screen order. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString().trim();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            out.append(view instanceof android.widget.Button ? "[" + text + "]" : text).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
