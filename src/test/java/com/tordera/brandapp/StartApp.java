package com.tordera.brandapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.tordera.brandapp.controllers.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): launches LoadingActivity as the launcher would, with the stand-in brand
 * server on the app's default address, runs each service the app starts, answers each dialog with its positive button as a user going on would, prints every screen and
 * dialog it reaches and writes target/last-screen.png. Not part of the test run (see pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("brand server: " + BrandServer.start(8765));
        Activity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        String shown = "";
        for (int quiet = 0; quiet < 40; quiet++) {
            AppDriver.run(250);
            ActivityController<? extends Activity> started = AppDriver.next(activity);
            if (started != null) {
                activity = started.get();
                quiet = 0;
            }
            // Each service the app started is created and given its start command, as the system would.
            for (Intent intent; (intent = shadowOf(activity.getApplication()).getNextStartedService()) != null; ) {
                System.out.println("service " + intent.getComponent().getShortClassName());
                Robolectric.buildService(Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class), intent).create().startCommand(0, 1);
            }
            Dialog dialog = AppDriver.dialog();
            String screen = "screen " + activity.getClass().getSimpleName() + ": " + AppDriver.text(activity.getWindow().getDecorView());
            if (dialog != null) screen = "dialog: " + AppDriver.text(dialog.getWindow().getDecorView());
            if (!screen.equals(shown)) {
                System.out.println(shown = screen);
                quiet = 0;
            }
            if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) != null) {
                System.out.println("  pressed " + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText());
                AppDriver.press(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/last-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("last screen written to target/last-screen.png");
    }
}
