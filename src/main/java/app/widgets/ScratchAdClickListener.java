/*
 * Handles the scratch screen's continue button and alternates between showing an interstitial and
 * going straight to CoinActivity. It uses the static MainActivity.adShown flag, which the spin
 * flow also reads and writes.
 */
package app.widgets;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import lucky.spindaily.coins.photo.CoinActivity;
import lucky.spindaily.coins.photo.MainActivity;
import lucky.spindaily.coins.photo.ScratchActivity;

public class ScratchAdClickListener implements View.OnClickListener {
    public final ScratchActivity activity;
    public final Dialog dialog;

    public ScratchAdClickListener(ScratchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // selectedGame 2 marks the scratch game for later screens.
        MainActivity.selectedGame = 2;
        // adShown 0 means the last click showed no ad, so this click tries one. After an ad is
        // shown the flag is 1, so the next click takes the else branch, resets the flag to 0 and
        // skips the ad: one ad every other click.
        if (MainActivity.adShown == 0) {
            this.activity.loadingDialog.show();
            // Waits 500 ms behind the loading dialog before checking isAdLoaded. If the ad is
            // still not ready, the flag stays 0 and the user goes to CoinActivity without an ad.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity.interstitialAd.isAdLoaded()) {
                        MainActivity.adShown = 1;
                        activity.loadingDialog.dismiss();
                        activity.interstitialAd.show();
                    } else {
                        activity.loadingDialog.dismiss();
                        Intent i = new Intent(activity, CoinActivity.class);
                        activity.startActivity(i);
                        activity.finish();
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
