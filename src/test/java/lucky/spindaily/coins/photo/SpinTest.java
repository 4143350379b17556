package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SpinTest extends AppFlow {

    private static int spinsLeft() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mypref3", Context.MODE_PRIVATE)
                .getInt("left", -1);
    }

    /** Spins once from a fresh day, then follows the result dialog's button to the result screen. */
    private static CoinActivity spinOnce(int[] prizes) {
        SpinActivity spin = follow(clickSpinTile(), SpinActivity.class);
        if (prizes != null) {
            spin.prizes = prizes;
        }
        assertEquals(8, spinsLeft());
        spin.findViewById(R.id.spin_button).performClick();
        idle(4000);
        assertEquals(7, spinsLeft());
        assertEquals("7", ((TextView) spin.findViewById(R.id.left)).getText().toString());

        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.result_button).performClick();
        idle(600);
        assertTrue(spin.isFinishing());
        return follow(spin, CoinActivity.class);
    }

    private static MainActivity clickSpinTile() {
        MainActivity home = startHome();
        home.findViewById(R.id.spin).performClick();
        return home;
    }

    private static String result(CoinActivity coin) {
        return ((TextView) coin.findViewById(R.id.textcongo)).getText().toString();
    }

    @Test
    public void spinRecordsPrizeLowersCountAndResultShowsIt() {
        CoinActivity coin = spinOnce(null);
        int prize = SpinActivity.wonCoins;
        if (prize > 0) {
            assertEquals(String.valueOf(prize), db().getTotalAmount());
            assertEquals("You Won " + prize + " Coins", result(coin));
        } else {
            assertEquals(null, db().getTotalAmount());
            assertEquals("Better Luck Next Time", result(coin));
        }
    }

    @Test
    public void zeroPrizeRecordsNothing() {
        CoinActivity coin = spinOnce(new int[]{0});
        assertEquals(0, db().getAllTransactions().size());
        assertEquals("Better Luck Next Time", result(coin));
    }

    @Test
    public void noSpinsLeftShowsLimitAlertWhoseOkOpensHome() {
        MainActivity home = clickSpinTile();
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref3", Context.MODE_PRIVATE)
                .edit().putInt("left", 0).commit();
        SpinActivity spin = follow(home, SpinActivity.class);
        AlertDialog alert = (AlertDialog) latestDialog();
        assertEquals("Today Your Spin Limit Is Over , Better Luck Tomorrow.",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());

        spin.findViewById(R.id.spin_button).performClick();
        idle(4000);
        assertEquals(0, spinsLeft());

        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        follow(spin, MainActivity.class);
    }
}
