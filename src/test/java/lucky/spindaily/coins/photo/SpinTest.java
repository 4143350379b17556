/*
 * Drives the daily spin from the home screen's spin tile to the result screen. The spins-left
 * count in the "mypref3" preferences must drop from 8 to 7, and the coin screen's text and the
 * database total must match the prize. spinOnce is shared by the first two tests; passing a prize
 * array overrides the spin screen's prizes, which fixes the outcome.
 */
package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

public class SpinTest extends AppFlow {

    /**
     * The default of -1 makes an absent key fail the count assertions instead of passing by
     * chance.
     */
    private static int spinsLeft() {
        return prefs("mypref3")
                .getInt("left", -1);
    }

    /** Spins once from a fresh day, then follows the result dialog's button to the result screen. */
    private static CoinActivity spinOnce(int[] prizes) {
        SpinActivity spin = follow(clickSpinTile(), SpinActivity.class);
        // A null array keeps the activity's own prizes, so the prize won is not known in advance.
        if (prizes != null) {
            spin.prizes = prizes;
        }
        assertEquals(8, spinsLeft());
        spin.findViewById(R.id.spin_button).performClick();
        // The spin is given four seconds to settle before the count and dialog are checked.
        idle(4000);
        assertEquals(7, spinsLeft());
        assertEquals("7", text(spin, R.id.left));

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

    @Test
    public void spinRecordsPrizeLowersCountAndResultShowsIt() {
        CoinActivity coin = spinOnce(null);
        int prize = SpinActivity.wonCoins;
        // Both outcomes are checked because the default prizes can give zero, which records no
        // entry and leaves the total null.
        if (prize > 0) {
            assertEquals(String.valueOf(prize), db().getTotalAmount());
            assertEquals("You Won " + prize + " Coins", text(coin, R.id.textcongo));
        } else {
            assertNull(db().getTotalAmount());
            assertEquals("Better Luck Next Time", text(coin, R.id.textcongo));
        }
    }

    @Test
    public void zeroPrizeRecordsNothing() {
        // A one-entry table holding 0 forces the losing result.
        CoinActivity coin = spinOnce(new int[]{0});
        assertEquals(0, db().getAllTransactions().size());
        assertEquals("Better Luck Next Time", text(coin, R.id.textcongo));
    }

    @Test
    public void noSpinsLeftShowsLimitAlertWhoseOkOpensHome() {
        MainActivity home = clickSpinTile();
        // This write sits between the tile click and follow, so the spin screen that follow yields
        // finds zero spins left.
        prefs("mypref3")
                .edit().putInt("left", 0).commit();
        SpinActivity spin = follow(home, SpinActivity.class);
        AlertDialog alert = (AlertDialog) latestDialog();
        assertEquals("Today Your Spin Limit Is Over , Better Luck Tomorrow.",
                alertMessage());

        spin.findViewById(R.id.spin_button).performClick();
        idle(4000);
        assertEquals(0, spinsLeft());

        // Per the test name, the limit alert's OK is its negative button, and it leads back home.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        follow(spin, MainActivity.class);
    }
}
