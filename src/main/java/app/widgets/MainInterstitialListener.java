package app.widgets;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import lucky.spindaily.coins.photo.MainActivity;
import lucky.spindaily.coins.photo.ShareActivity;

/**
 * Routes to ShareActivity only after the interstitial is closed; on error it just hides the
 * loading dialog and stays.
 */
public class MainInterstitialListener implements InterstitialAdListener {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial ad displayed callback
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Intent intent = new Intent(this.activity, ShareActivity.class);
        // The activity is not finished, so back returns to it.
        this.activity.startActivity(intent);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        this.activity.progressDialog.dismiss();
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
