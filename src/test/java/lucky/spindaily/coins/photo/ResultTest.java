/*
 * Checks the result screen for each game. MainActivity.selectedGame picks which game's static
 * wonCoins is shown and which "more" button stays visible, and the home button returns to the home
 * screen.
 */
package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ResultTest extends AppFlow {

    /** Opens the result screen as a game leaves it, with its static result set. */
    private static CoinActivity result() {
        // Started directly with no extras; the statics set just before the call shape what it
        // shows.
        return (CoinActivity) start(new Intent(RuntimeEnvironment.getApplication(), CoinActivity.class));
    }

    @Test
    public void spinWinShowsCoinsAndMoreSpinOpensSpin() {
        MainActivity.selectedGame = 1;
        // selectedGame 1 is the spin game, so its 25-coin win is shown and only the more-spin
        // button remains.
        SpinActivity.wonCoins = 25;
        CoinActivity coin = result();
        assertEquals("You Won 25 Coins", text(coin, R.id.textcongo));
        assertEquals(View.GONE, coin.moreScratchView.getVisibility());
        coin.moreSpinView.performClick();
        follow(coin, SpinActivity.class);
    }

    @Test
    public void scratchOfZeroShowsBetterLuckAndMoreScratchOpensScratch() {
        MainActivity.selectedGame = 2;
        // A zero win shows the better-luck text in place of a coin count.
        ScratchActivity.wonCoins = 0;
        CoinActivity coin = result();
        assertEquals("Better Luck Next Time", text(coin, R.id.textcongo));
        assertEquals(View.GONE, coin.moreSpinView.getVisibility());
        coin.moreScratchView.performClick();
        follow(coin, ScratchActivity.class);
    }

    @Test
    public void homeOpensHome() {
        // selectedGame is 0 here, since AppFlow resets it before each test.
        CoinActivity coin = result();
        coin.homeView.performClick();
        follow(coin, MainActivity.class);
    }
}
