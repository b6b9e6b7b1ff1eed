/*
 * Runs the Robolectric test start as a plain Java program, so the app can be tried without a test
 * task. main runs it through JUnit, prints each failure's stack trace and exits with 0 on success
 * or 1 otherwise. start grants storage permissions, launches MainActivity with the folder property
 * as an intent extra, drains the main looper, then prints each shown dialog's title and items and
 * whether the snackbar's view is on screen.
 */
package de.qualalor.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app on Robolectric's device, at the folder in the property "folder". */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // If the folder property is unset, getProperty gives null and the extra holds null.
        Intent intent = new Intent().putExtra("folder", System.getProperty("folder"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Runs the tasks that setup posted to the main looper, such as events raised through BA,
        // before the dialogs and snackbar are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Every shown dialog must be a MaterialDialog, or this cast throws ClassCastException.
            MaterialDialog shown = (MaterialDialog) dialog;
            System.out.println("Dialog: " + shown.getTitleView().getText() + " " + shown.getItems());
        }
        System.out.println("Snackbar shown: " + activity.snackbar.getView().isShown());
    }
}
