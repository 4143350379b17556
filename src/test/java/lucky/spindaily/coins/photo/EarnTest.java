package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class EarnTest extends AppFlow {

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mypref5", Context.MODE_PRIVATE);
    }

    private static EarnActivity openEarn() {
        MainActivity home = startHome();
        home.findViewById(R.id.watch).performClick();
        return follow(home, EarnActivity.class);
    }

    @Test
    public void usedCardIsCoveredCountedAndCreditedOnce() {
        db().insertEntry("Share With Friend", 50);
        EarnActivity earn = openEarn();
        assertEquals(View.GONE, earn.findViewById(R.id.hide7).getVisibility());

        earn.findViewById(R.id.watch7).performClick();
        assertEquals(View.VISIBLE, earn.findViewById(R.id.hide7).getVisibility());
        assertEquals(39, prefs().getInt("left", -1));
        assertTrue(earn.progressDialog.isShowing());

        idle(3000);
        assertFalse(earn.progressDialog.isShowing());
        String balance = String.valueOf(50 + EarnActivity.WATCH_COINS);
        assertEquals(balance, db().getTotalAmount());
        assertEquals(balance, ((TextView) earn.findViewById(R.id.coin1)).getText().toString());
        assertEquals(String.valueOf((50 + EarnActivity.WATCH_COINS) / 40.0),
                ((TextView) earn.findViewById(R.id.rupee1)).getText().toString());

        earn.findViewById(R.id.watch7).performClick();
        idle(3000);
        assertEquals(39, prefs().getInt("left", -1));
        assertEquals(balance, db().getTotalAmount());

        EarnActivity again = openEarn();
        assertEquals(View.VISIBLE, again.findViewById(R.id.hide7).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.hide8).getVisibility());
    }

    @Test
    public void noWatchesLeftShowsLimitAlertWhoseOkOpensHome() {
        openEarn();
        prefs().edit().putInt("left", 0).commit();
        EarnActivity earn = openEarn();
        AlertDialog alert = (AlertDialog) latestDialog();
        assertEquals("Today Your Watch Limit Is Over , Better Luck Tomorrow.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        follow(earn, MainActivity.class);
        assertNull(db().getTotalAmount());
    }
}
