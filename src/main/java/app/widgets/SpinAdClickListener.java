/*
 * Handles the spin screen's continue button with the same alternating adShown rule as the scratch
 * flow. When adShown is 0, it waits 500 ms behind the loading dialog and shows the interstitial if
 * it has loaded, and otherwise hands over to the activity's openResult. On the next click it
 * resets adShown to 0 and goes straight to CoinActivity.
 */
package app.widgets;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import lucky.spindaily.coins.photo.CoinActivity;
import lucky.spindaily.coins.photo.MainActivity;
import lucky.spindaily.coins.photo.SpinActivity;

public class SpinAdClickListener implements View.OnClickListener {
    public final SpinActivity activity;
    public final Dialog dialog;

    public SpinAdClickListener(SpinActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // selectedGame 1 marks the spin game.
        MainActivity.selectedGame = 1;
        if (MainActivity.adShown == 0) {
            this.activity.loadingDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity.interstitialAd.isAdLoaded()) {
                        MainActivity.adShown = 1;
                        activity.loadingDialog.dismiss();
                        activity.interstitialAd.show();
                    } else {
                        // Unlike the scratch flow, the not-loaded case defers to
                        // SpinActivity.openResult instead of starting CoinActivity here, and
                        // adShown stays 0.
                        activity.openResult();
                    }
                }
            }, 500);
        } else {
            MainActivity.adShown = 0;
            Intent i = new Intent(this.activity, CoinActivity.class);
            this.activity.startActivity(i);
            this.activity.finish();
        }
    }
}
