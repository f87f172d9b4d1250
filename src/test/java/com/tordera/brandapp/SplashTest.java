/*
 * Robolectric tests that drive LoadingActivity from launch, through its dialogs, to
 * ListMenuActivity, and cover five cases: first run, no network, server down, a newer app version
 * and a failed image download. Each test launches with Screens.launch, waits for a dialog with
 * AppDriver.until, answers it with AppDriver.press and compares the flattened screen or dialog
 * text with the expected string. Tests that change server data through BrandServer.admin put it
 * back in a finally block, so later tests start from the default data.
 */
package com.tordera.brandapp;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;

import com.tordera.brandapp.controllers.ListMenuActivity;
import com.tordera.brandapp.controllers.LoadingActivity;
import com.tordera.brandapp.helpers.PushMessageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.TreeSet;

/** Job 1: the splash screen's start, from the picture to the collection menu, and its other endings. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Flattens the activity's whole decor view; the expected strings in these tests join visible
     * texts with " | " and show buttons in brackets.
     */
    private static String screen(Activity activity) {
        return Screens.text(activity.getWindow().getDecorView());
    }

    /**
     * Blocks until a dialog is showing, so a bare call also serves as a wait for the next dialog,
     * as the image-retry test does.
     */
    private static String dialogText() {
        AppDriver.until("a dialog", () -> AppDriver.dialog() != null);
        return Screens.text(AppDriver.dialog().getWindow().getDecorView());
    }

    @Test
    public void firstRunAsksForPushSynchronizesAndFadesIntoTheMenu() throws Exception {
        ActivityController<LoadingActivity> controller = Screens.launch();
        LoadingActivity loading = controller.get();
        View loadingImage = loading.findViewById(R.id.loadingImage);
        // Before the picture plays, only the version text is shown and the image is still
        // invisible.
        assertEquals("4.3.1", screen(loading));
        assertEquals(View.INVISIBLE, loadingImage.getVisibility());
        // Leaving and coming back while the picture plays starts the check once.
        controller.pause().stop().restart().start().resume();

        // The push question is the first dialog, and it comes before any sync prompt.
        assertEquals("Notifications | Allow Demo Brand to send you notifications? | [Don't allow] | [Allow]", dialogText());
        // Running the clock for two seconds with the question open still leaves exactly one
        // showing dialog, so the pause and resume round trip did not open a second check.
        AppDriver.run(2000);
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        assertEquals(View.VISIBLE, loadingImage.getVisibility());
        AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);
        // Allow stores the push decision as wanted.
        assertTrue(PushMessageHelper.isHavePushMessage(loading));

        // The sync then asks for confirmation while the screen shows the download text and the
        // version with its data number in parentheses.
        assertTrue(dialogText().startsWith("Confirm | New brand data is available."));
        assertEquals("Downloading brand data… | 4.3.1(1)", screen(loading));
        AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);
        // A TreeSet keeps every distinct screen text seen while polling, so the short-lived "100%"
        // state can be checked after the menu opens.
        Set<String> shown = new TreeSet<>();
        // A one-slot array, because the lambda below cannot assign a local variable.
        Activity[] menu = new Activity[1];
        AppDriver.until("the menu", () -> {
            shown.add(screen(loading));
            ActivityController<? extends Activity> next = AppDriver.next(loading);
            // AppDriver.next yields the activity that loading started, or null; the assignment
            // inside the condition keeps the menu activity for the asserts that follow.
            return next != null && (menu[0] = next.get()) != null;
        });
        assertTrue(shown.toString(), shown.contains("100% | 4.3.1(1)"));
        assertTrue(menu[0] instanceof ListMenuActivity);
        assertEquals("MEN | LADIES | NEW ARRIVALS", screen(menu[0]));
        // The move to the menu uses the fade_in animation, and the loading screen finishes itself.
        assertEquals(R.anim.fade_in, shadowOf(loading).getPendingTransitionEnterAnimationResourceId());
        assertTrue(loading.isFinishing());
    }

    @Test
    public void offlineOffersWifiSettingsOrGoesOnWithLocalData() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see no connection from the start.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<LoadingActivity> controller = Screens.launch();
        LoadingActivity loading = controller.get();

        assertEquals("Confirm | No network connection. Open the Wi-Fi settings? | [Cancel] | [OK]", dialogText());
        AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);
        // OK opens the Wi-Fi settings screen through its settings action.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(loading).getNextStartedActivity().getAction());

        // Back from the settings the check runs again; this time the user goes on with the data on the device.
        controller.pause().stop().restart().start().resume();
        assertTrue(dialogText().contains("No network connection."));
        // Cancel goes on with the data already on the device and still reaches the menu.
        AppDriver.press(AppDriver.dialog(), BUTTON_NEGATIVE);
        // peek leaves the intent queued, so the get call on the next line can still take it and
        // read its class.
        AppDriver.until("the menu", () -> shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(ListMenuActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverDownSaysTheDataCannotBeDownloadedAndGoesOn() throws Exception {
        LoadingActivity loading = Screens.launch().get();
        // The server is stopped after launch but before the push answer, so the sync that follows
        // the answer cannot reach it.
        BrandServer.stop();
        AppDriver.until("the push question", () -> AppDriver.dialog() != null);
        AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);

        // The notice has only an OK button, and pressing it still leads on to the menu.
        assertEquals("Notice | The data can't be downloaded now. Please try again later. | [OK]", dialogText());
        AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);
        AppDriver.until("the menu", () -> shadowOf(loading).peekNextStartedActivity() != null);
        assertEquals(ListMenuActivity.class.getName(), shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerAppVersionOpensTheStore() throws Exception {
        LoadingActivity loading = Screens.launch().get();
        // A server code version of 4.4.0 is above the app's 4.3.1, which makes the app go to the
        // store; the finally block puts 4.3.1 back.
        BrandServer.admin("admin/data", "{\"codeVersion\": \"4.4.0\"}");
        try {
            AppDriver.until("the push question", () -> AppDriver.dialog() != null);
            AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);
            assertTrue(dialogText().contains("The app will be updated."));
            AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);
            Intent store = shadowOf(loading).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The store link is built from the app's own package name.
            assertEquals("market://details?id=" + loading.getPackageName(), store.getDataString());
        } finally {
            BrandServer.admin("admin/data", "{\"codeVersion\": \"4.3.1\"}");
        }
    }

    @Test
    public void failedImageDownloadAsksToRetryAndRetriesUntilItWorks() throws Exception {
        LoadingActivity loading = Screens.launch().get();
        // The server withholds one product image, so that image download fails.
        BrandServer.admin("admin/data", "{\"withheldImages\": [\"p101.png\"]}");
        try {
            AppDriver.until("the push question", () -> AppDriver.dialog() != null);
            // Don't allow still records a decision, so the question is not asked again.
            AppDriver.press(AppDriver.dialog(), BUTTON_NEGATIVE);
            assertTrue(PushMessageHelper.isExistPushMessageDecision(loading));
            dialogText();
            AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);
            assertEquals("Confirm | The download failed. Try again? | [Cancel] | [OK]", dialogText());
            // Retrying while the image is still withheld fails again and brings back the same
            // question.
            AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);
            assertTrue(dialogText().contains("Try again?"));
            // Once the image is released, the next retry succeeds, the menu starts and the file is
            // on disk.
            BrandServer.admin("admin/data", "{\"withheldImages\": []}");
            AppDriver.press(AppDriver.dialog(), BUTTON_POSITIVE);
            AppDriver.until("the menu", () -> shadowOf(loading).peekNextStartedActivity() != null);
            assertTrue(loading.getFileStreamPath("p101.png").exists());
        } finally {
            BrandServer.admin("admin/data", "{\"withheldImages\": []}");
        }
    }
}
