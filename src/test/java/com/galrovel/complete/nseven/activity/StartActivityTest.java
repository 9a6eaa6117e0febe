/*
 * Launches StartActivity through the package's launch intent and tests its notice dialog. Agreeing
 * starts LauncherActivity and finishes, and a later launch in the same test skips the dialog and
 * goes straight on. Declining finishes without starting anything, and the next launch shows the
 * dialog again.
 */
package com.galrovel.complete.nseven.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.galrovel.complete.nseven.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Checks that the manifest's launch entry is StartActivity, then idles so a posted dialog
     * shows before returning.
     */
    private ActivityController<StartActivity> launch() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void agreeingOpensLauncherAndLaterLaunchesSkipTheNotice() {
        StartActivity start = launch().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The positive button agrees.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Clears recorded dialogs so that a null latest dialog proves the second launch showed
        // none.
        ShadowDialog.reset();
        StartActivity again = launch().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void decliningClosesTheApp() {
        StartActivity start = launch().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // The negative button declines.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());

        ShadowDialog.reset();
        launch();
        // Declining stores no agreement, so the dialog shows again.
        assertFalse(ShadowDialog.getLatestDialog() == null);
    }
}
