/*
 * Runs a prize wheel limited by a daily count: onCreate reads the remaining spins from "left" in
 * "mypref3", and each tap of the spin button animates the wheel for three seconds before
 * onWheelStopped pays the drawn segment. The prize goes into the static wonCoins and, when above
 * zero, into a "Spin Wheel" transaction. The lowered count is then written back to the same key,
 * and a result dialog opens. When the spin interstitial is dismissed or fails, openResult closes
 * the loading dialog and replaces this screen with CoinActivity.
 */
package lucky.spindaily.coins.photo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.widgets.SpinAdClickListener;
import app.widgets.TransactionDatabase;

import java.util.Random;

/**
 * Wheel game limited to 8 spins per local day; the home screen resets the count in "mypref3".
 */
public class SpinActivity extends AppCompatActivity {

    /**
     * Static, so the result screen reads it after this activity is gone; each spin overwrites it.
     */
    public static int wonCoins;

    /**
     * Mirrors "left" in "mypref3"; it is -1 when that key was never written, and like 0 that value
     * blocks spinning, but only 0 raises the limit alert.
     */
    public int spinsLeft;

    public ProgressDialog loadingDialog;
    public InterstitialAd interstitialAd;
    public ImageView wheel;
    public Button spinButton;
    public TextView spinLeftText;

    /**
     * One prize per segment of the wheel, clockwise from the top; 0 is the empty segment.
     */
    public int[] prizes = {10, 0, 20, 5, 50, 15, 100, 25};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCancelable(false);
        loadingDialog.setMessage("Ad Is Loading Please Wait..");

        interstitialAd = new InterstitialAd(this, AppID.spinInterstitialId);
        interstitialAd.loadAd();
        // Dismissal and failure both lead to the result screen.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                openResult();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                openResult();
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // A missing key yields -1, so no alert is shown, yet the click guard still refuses to spin
        // because -1 is not above 0.
        spinsLeft = getSharedPreferences("mypref3", MODE_PRIVATE).getInt("left", -1);
        if (spinsLeft == 0) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle("Alert");
            alertDialogBuilder.setCancelable(false);
            // The alert is not cancelable, so this button, which opens the home screen, is its
            // only way out.
            alertDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(SpinActivity.this, MainActivity.class));
                }
            });
            alertDialogBuilder.setMessage("Today Your Spin Limit Is Over , Better Luck Tomorrow.");
            alertDialogBuilder.show();
        }

        spinLeftText = (TextView) findViewById(R.id.left);
        // Shows the raw stored count, so -1 appears when the preference was never set.
        spinLeftText.setText(String.valueOf(spinsLeft));
        wheel = (ImageView) findViewById(R.id.wheel);
        spinButton = (Button) findViewById(R.id.spin_button);
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (spinsLeft > 0) {
                    spin();
                }
            }
        });
    }

    /**
     * Turns the wheel five times and on to a segment drawn at random, then pays its prize.
     */
    public void spin() {
        // One draw picks both the stop angle and the paid prize, so the segment shown at the top
        // and the coins credited agree.
        final int n = new Random().nextInt(prizes.length);
        // Stays disabled for the whole animation, so a second tap can't start another spin and
        // lower the count twice.
        spinButton.setEnabled(false);
        // Five full turns plus 360·(8−n)/8 degrees bring segment n, which sits 45·n degrees
        // clockwise of the top, back to the top. For n = 2 that is 1800 + 270 = 2070 degrees, and
        // for n = 0 it is 1800 + 360 = 2160. Each spin starts from 0, so the wheel jumps back from
        // its last angle.
        ObjectAnimator animator = ObjectAnimator.ofFloat(wheel, "rotation", 0f,
                5 * 360f + 360f * (prizes.length - n) / prizes.length);
        animator.setDuration(3000);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs when the animation ends, so the prize, the count and the database change
                // only after the wheel stops.
                onWheelStopped(prizes[n]);
            }
        });
        animator.start();
    }

    public void onWheelStopped(int prize) {
        wonCoins = prize;
        // The empty segment adds no row, so a zero win leaves the history and the balance
        // unchanged.
        if (prize > 0) {
            new TransactionDatabase(this).insertEntry("Spin Wheel", prize);
        }
        // Lowered for every spin, whether it won or not; commit() writes synchronously, so the
        // count is stored before the dialog appears.
        spinsLeft--;
        getSharedPreferences("mypref3", MODE_PRIVATE).edit().putInt("left", spinsLeft).commit();
        spinLeftText.setText(String.valueOf(spinsLeft));
        // Re-enabled even when the count has reached zero; the click guard then stops further
        // spins.
        spinButton.setEnabled(true);

        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_result);
        ((TextView) dialog.findViewById(R.id.result_text)).setText("You Won " + prize + " Coins");
        dialog.findViewById(R.id.result_button).setOnClickListener(new SpinAdClickListener(this, dialog));
        dialog.show();
    }

    /**
     * finish() removes this screen so it does not stay under the result screen on the back stack.
     */
    public void openResult() {
        loadingDialog.dismiss();
        startActivity(new Intent(this, CoinActivity.class));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Skips super, so back does not finish this activity; instead a new home screen starts on
        // top of it.
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    public void onDestroy() {
        // Releases the ad before the activity's own teardown.
        interstitialAd.destroy();
        super.onDestroy();
    }
}
