/*
 * Covers the home screen as the app opens it. The tests check the splash delay before home opens,
 * the balance in coins and rupees, and the header swap set by "check" in "my_pref22". They also
 * check the exit dialog on back, the connectivity alert on four tiles, and the rate tile trying
 * its interstitial before the share screen.
 */
package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import app.widgets.MainInterstitialListener;

public class HomeTest extends AppFlow {

    @Test
    public void launcherShowsSplashThenOpensHome() {
        Activity splash = startLauncher();
        assertTrue(splash instanceof SplashActivity);
        // Nothing is started before the splash delay has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // 3000 ms covers the splash's delayed post of 2000 ms.
        idle(3000);
        follow(splash, MainActivity.class);
        // The splash finishes itself once it has opened home.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeShowsSumOfTransactionsInCoinsAndRupees() {
        db().insertEntry("Spin Wheel", 1500);
        db().insertEntry("Scratch Card", 500);
        MainActivity home = startHome();
        assertEquals("2000", text(home, R.id.coin));
        // 2000 coins at 40 coins per rupee give 50.0.
        assertEquals("50.0", text(home, R.id.rupee));
    }

    @Test
    public void emptyTableKeepsLayoutTextAndCheckTwoSwapsHeader() {
        prefs("my_pref22").edit().putInt("check", 2).commit();
        MainActivity home = startHome();
        // With no rows, the coin and rupee texts stay as the layout sets them.
        assertEquals("0", text(home, R.id.coin));
        assertEquals("0.0", text(home, R.id.rupee));
        assertEquals(home.getString(R.string.watch), text(home, R.id.text));
    }

    @Test
    public void backAsksToExitOkGoesToLauncherHomeCancelStays() {
        MainActivity home = startHome();
        home.onBackPressed();
        AlertDialog dialog = (AlertDialog) latestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // OK leaves for the device home screen through an ACTION_MAIN intent with CATEGORY_HOME.
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));

        home.onBackPressed();
        ((AlertDialog) latestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        // Cancel starts nothing and leaves the home screen running.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void offlineTilesShowConnectivityAlertAndOpenNothing() {
        MainActivity home = startHome();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app's connectivity check fail.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int tile : new int[]{R.id.spin, R.id.screatch, R.id.rate, R.id.withdraw}) {
            home.findViewById(tile).performClick();
            AlertDialog dialog = (AlertDialog) latestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Please check your internet connectivity.",
                    alertMessage());
            // The negative button closes each alert before the next tile is tried.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void rateTileTriesInterstitialFirstThenOpensShare() {
        MainActivity home = startHome();
        home.findViewById(R.id.rate).performClick();
        assertTrue(home.progressDialog.isShowing());
        // After 600 ms the interstitial attempt has ended: the progress dialog is closed,
        // showInterstitial is cleared, and nothing has been started.
        idle(600);
        assertFalse(home.progressDialog.isShowing());
        assertFalse(MainActivity.showInterstitial);
        assertNull(shadowOf(home).getNextStartedActivity());

        // With showInterstitial now false, the next tap goes straight to the share screen.
        home.findViewById(R.id.rate).performClick();
        follow(home, ShareActivity.class);

        // A dismissed interstitial also leads on to the share screen.
        new MainInterstitialListener(home).onInterstitialDismissed(home.interstitialAd);
        follow(home, ShareActivity.class);
    }
}
