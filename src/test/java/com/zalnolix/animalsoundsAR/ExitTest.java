/*
 * Tests the exit dialog that Back opens, with its Yes, No and Rate Us buttons, and the other-apps
 * icon. The result of each depends on how often the app has been opened. press sends a key-down to
 * main and returns whether it was consumed. dialog reads Robolectric's latest alert dialog, and
 * click presses one of its buttons and idles. nextStarted pops the next activity the app started
 * and gives its data URI.
 */
package com.zalnolix.animalsoundsAR;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

public class ExitTest extends AppTestBase {
    private boolean press(main m, int keyCode) {
        // Only ACTION_DOWN is sent, and the return value is what main's dispatch reports.
        boolean consumed = m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        idle(10);
        return consumed;
    }

    private AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(int button) {
        dialog().getButton(button).performClick();
        idle(10);
    }

    private String nextStarted() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Gives null when the app started no activity.
        return started == null ? null : started.getDataString();
    }

    @Test
    public void backOpensTheExitDialogAndYesExits() {
        main m = start();
        assertTrue(press(m, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = dialog();
        assertTrue(exit.isShowing());
        assertEquals("Would you like to exit?", shadowOf(exit).getTitle());
        // On the first open the Rate Us label is empty, so the neutral button is left out and
        // stays GONE.
        assertEquals(View.GONE, exit.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // A second Back while the dialog is up is consumed but builds no new dialog, so the same
        // instance is still the latest.
        assertTrue(press(m, KeyEvent.KEYCODE_BACK));
        assertSame(exit, dialog());
        // Keys other than Back are not consumed.
        assertFalse(press(m, KeyEvent.KEYCODE_A));
        click(AlertDialog.BUTTON_POSITIVE);
        // On the first open, Yes kills the process at once.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void yesOnALaterOpenShowsTheRewardedVideoThenExitsAfter200ms() throws Exception {
        main m = openTimes(2);
        press(m, KeyEvent.KEYCODE_BACK);
        click(AlertDialog.BUTTON_POSITIVE);
        idle(100);
        // On the second open, Yes first shows the rewarded video, and the kill comes 200 ms later.
        // After 100 ms the process is still alive, and after another 100 ms it has been killed.
        assertTrue(logged("Rewarded: 1 -> reward"));
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        idle(100);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void noClosesTheDialogAndBackOpensItAgain() {
        main m = start();
        press(m, KeyEvent.KEYCODE_BACK);
        AlertDialog first = dialog();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(first.isShowing());
        press(m, KeyEvent.KEYCODE_BACK);
        // No dismissed the first dialog, so Back builds a new one.
        assertNotSame(first, dialog());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void rateUsAfterThreeOpensOpensTheStoreOrAsksToInstallIt() throws Exception {
        // The fourth open is the first one past three opens, so Rate Us appears.
        main m = openTimes(4);
        press(m, KeyEvent.KEYCODE_BACK);
        assertEquals("Rate Us", dialog().getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("market://details?id=com.zalnolix.animalsoundsAR", nextStarted());
        // From here on, Robolectric fails startActivity for any intent no activity can handle. The
        // second Rate Us click therefore takes the path that only shows a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        press(m, KeyEvent.KEYCODE_BACK);
        click(AlertDialog.BUTTON_NEUTRAL);
        // This toast text ends with a space, unlike the icon's toast further down, and both are
        // matched exactly.
        assertEquals("Please install Google Play ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOtherAppsIconOpensTheDevelopersPageOnGoogleAfterFourOpens() throws Exception {
        main m = openTimes(4);
        m._iconotherapps.getObject().performClick();
        // On the fourth open the icon starts nothing and only toasts.
        assertNull(nextStarted());
        assertEquals("Please install Google Play", ShadowToast.getTextOfLatestToast());
        m = restart();
        m._iconotherapps.getObject().performClick();
        // One open later, the same click opens the developer page URI.
        assertEquals("https://play.google.com/store/apps/dev?id=0000000000000000000", nextStarted());
    }
}
