/*
 * Exercises the scratch card screen through real touch input. On a new day there are 15 cards in
 * "mypref2". Scratching credits the card's printed prize once and lowers the count, and the result
 * dialog leads on to CoinActivity. Further tests cover the limit alert at 0 cards, retry and back,
 * and the native ad listener filling the container only for the screen's own ad.
 */
package lucky.spindaily.coins.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.cooltechworks.views.ScratchTextView;
import com.facebook.ads.NativeAd;

import org.junit.Test;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.widgets.ScratchNativeAdListener;

public class ScratchTest extends AppFlow {

    /**
     * -1 means the screen never wrote a count.
     */
    private static int cardsLeft() {
        return prefs("mypref2")
                .getInt("left", -1);
    }

    /** Stores today's count, as a scratch screen opened earlier today would have left it. */
    private static void setCardsLeft(int left) {
        prefs("mypref2").edit()
                .putString("date", new SimpleDateFormat("dd-MM-yyyy").format(new Date()))
                .putInt("left", left).commit();
    }

    private static ScratchActivity openScratch() {
        MainActivity home = startHome();
        home.findViewById(R.id.screatch).performClick();
        return follow(home, ScratchActivity.class);
    }

    /** Drags a finger over the card row by row, as a user scratches it. */
    private static void scratch(View card) {
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // Sends a 10 by 10 grid of move events starting at the top-left corner. On a 200 by 100
        // card the steps are 20 and 10 pixels, so the last point is at 180, 90 and the far edges
        // are never touched.
        for (float y = 0; y < card.getHeight(); y += card.getHeight() / 10f) {
            for (float x = 0; x < card.getWidth(); x += card.getWidth() / 10f) {
                card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
            }
        }
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void scratchingRecordsPrizeLowersCountAndResultShowsIt() {
        ScratchActivity scratch = openScratch();
        // A new day starts at 15 cards.
        assertEquals(15, cardsLeft());
        ScratchTextView card = scratch.findViewById(R.id.aaaaaaa);
        // The prize is read from the card's text before scratching, to compare with what gets
        // credited.
        String prize = card.getText().toString();

        scratch(card);
        // The whole printed prize is credited, and the count drops to 14 both in storage and on
        // screen.
        assertEquals(prize, db().getTotalAmount());
        assertEquals(14, cardsLeft());
        assertEquals("14", text(scratch, R.id.left));

        // Scratching the same card again adds no second transaction.
        scratch(card);
        assertEquals(1, db().getAllTransactions().size());

        Dialog dialog = latestDialog();
        dialog.findViewById(R.id.result_button).performClick();
        // The result button leads to CoinActivity once the main looper has run for 600 ms.
        idle(600);
        CoinActivity coin = follow(scratch, CoinActivity.class);
        assertEquals("You Won " + prize + " Coins",
                text(coin, R.id.textcongo));
    }

    @Test
    public void noCardsLeftShowsLimitAlertAndScratchingCreditsNothing() {
        setCardsLeft(0);
        ScratchActivity scratch = openScratch();
        AlertDialog alert = (AlertDialog) latestDialog();
        assertEquals("Today Your Scratch Limit Is Over , Better Luck Tomorrow.",
                alertMessage());

        // Scratching with no cards left credits nothing and raises a second, separate alert.
        scratch(scratch.findViewById(R.id.aaaaaaa));
        assertNull(db().getTotalAmount());
        AlertDialog again = (AlertDialog) latestDialog();
        assertTrue(again != alert && again.isShowing());
        // Both buttons of the second alert lead home.
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        follow(scratch, MainActivity.class);
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        follow(scratch, MainActivity.class);
    }

    @Test
    public void retryOpensNewCardAndBackOpensHome() {
        ScratchActivity scratch = openScratch();
        // Retry starts a new scratch screen, and back then opens home.
        scratch.findViewById(R.id.retry).performClick();
        follow(scratch, ScratchActivity.class);
        scratch.onBackPressed();
        follow(scratch, MainActivity.class);
    }

    @Test
    public void nativeAdFillsContainerOnlyForTheScreensOwnAd() {
        setCardsLeft(14);
        ScratchActivity scratch = openScratch();
        assertNotNull(scratch.nativeAd);
        ViewGroup container = scratch.findViewById(R.id.native_ad_container);
        ScratchNativeAdListener listener = new ScratchNativeAdListener(scratch);

        // An ad other than the screen's own nativeAd is ignored, so the container stays empty.
        listener.onAdLoaded(new NativeAd(scratch, AppID.nativeAdId));
        assertEquals(0, container.getChildCount());

        // The screen's own ad adds one view to the container, with the call-to-action invisible
        // and one view in the ad choices container.
        listener.onAdLoaded(scratch.nativeAd);
        assertEquals(1, container.getChildCount());
        assertEquals(View.INVISIBLE, scratch.adView.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(1, ((ViewGroup) scratch.findViewById(R.id.ad_choices_container)).getChildCount());
    }
}
