/*
 * Ad callbacks for the scratch screen's interstitial. Whether the ad is closed or fails, the
 * loading dialog is dismissed, CoinActivity is started and the scratch activity is finished. The
 * remaining callbacks do nothing.
 */
package app.widgets;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import lucky.spindaily.coins.photo.CoinActivity;
import lucky.spindaily.coins.photo.ScratchActivity;

public class ScratchInterstitialListener implements InterstitialAdListener {
    public final ScratchActivity activity;

    public ScratchInterstitialListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        this.activity.loadingDialog.dismiss();
        // Finishing right after startActivity removes the scratch screen from the back stack, so
        // Back from CoinActivity does not return to it.
        Intent i = new Intent(this.activity, CoinActivity.class);
        this.activity.startActivity(i);
        this.activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        this.activity.loadingDialog.dismiss();
        // Handling an error exactly like a dismissal keeps a failed ad from leaving the user stuck
        // behind the loading dialog.
        Intent i = new Intent(this.activity, CoinActivity.class);
        this.activity.startActivity(i);
        this.activity.finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
    }
}
