/*
 * Drives the watch-to-earn screen from the home tile. One test checks that using card 7 covers it,
 * lowers the count in "mypref5" to 39, and credits EarnActivity.WATCH_COINS once after the
 * three-second wait. It also checks that the card stays covered when the screen is opened again.
 * The other test checks the limit alert when the count is 0.
 */
package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

public class EarnTest extends AppFlow {

    private static EarnActivity openEarn() {
        MainActivity home = startHome();
        home.findViewById(R.id.watch).performClick();
        return follow(home, EarnActivity.class);
    }

    @Test
    public void usedCardIsCoveredCountedAndCreditedOnce() {
        db().insertEntry("Share With Friend", 50);
        EarnActivity earn = openEarn();
        // The earlier 50-coin entry gives a known starting balance; card 7 starts uncovered.
        assertEquals(View.GONE, earn.findViewById(R.id.hide7).getVisibility());

        earn.findViewById(R.id.watch7).performClick();
        assertEquals(View.VISIBLE, earn.findViewById(R.id.hide7).getVisibility());
        assertEquals(39, prefs("mypref5").getInt("left", -1));
        assertTrue(earn.progressDialog.isShowing());

        idle(3000);
        assertFalse(earn.progressDialog.isShowing());
        String balance = String.valueOf(50 + EarnActivity.WATCH_COINS);
        assertEquals(balance, db().getTotalAmount());
        assertEquals(balance, text(earn, R.id.coin1));
        // The rupee text is the new coin total divided by 40.
        assertEquals(String.valueOf((50 + EarnActivity.WATCH_COINS) / 40.0),
                text(earn, R.id.rupee1));

        // A second tap on the covered card changes neither the count nor the balance.
        earn.findViewById(R.id.watch7).performClick();
        idle(3000);
        assertEquals(39, prefs("mypref5").getInt("left", -1));
        assertEquals(balance, db().getTotalAmount());

        // A fresh screen reads the used state back, so card 7 is covered and card 8 is not.
        EarnActivity again = openEarn();
        assertEquals(View.VISIBLE, again.findViewById(R.id.hide7).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.hide8).getVisibility());
    }

    @Test
    public void noWatchesLeftShowsLimitAlertWhoseOkOpensHome() {
        openEarn();
        // The screen is opened once before the count is forced to 0, so the later screen finds
        // state left from earlier today.
        prefs("mypref5").edit().putInt("left", 0).commit();
        EarnActivity earn = openEarn();
        AlertDialog alert = (AlertDialog) latestDialog();
        assertEquals("Today Your Watch Limit Is Over , Better Luck Tomorrow.",
                alertMessage());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        follow(earn, MainActivity.class);
        // Leaving through the alert records no transaction.
        assertNull(db().getTotalAmount());
    }
}
