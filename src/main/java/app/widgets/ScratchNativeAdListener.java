/*
 * Builds the native ad view on the scratch screen once the SDK reports the ad as loaded. It reads
 * and writes the activity's nativeAd, nativeAdLayout and adView fields. It inflates the native_ad
 * layout into native_ad_container, puts an AdOptionsView in ad_choices_container, fills the text
 * views from the ad's metadata and registers views for clicks. Only onAdLoaded does any work; the
 * error, media, click and impression callbacks are empty.
 */
package app.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

import lucky.spindaily.coins.photo.R;
import lucky.spindaily.coins.photo.ScratchActivity;

public class ScratchNativeAdListener implements NativeAdListener {
    public final ScratchActivity activity;

    public ScratchNativeAdListener(ScratchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Native ad is loaded and ready to be displayed
        if (this.activity.nativeAd == null || this.activity.nativeAd != ad) {
            // Leaves the views untouched when the callback belongs to an ad that is not the
            // activity's current nativeAd, including when nativeAd is null.
            return;
        }
        // Unregister last ad
        this.activity.nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        this.activity.nativeAdLayout = (NativeAdLayout) this.activity.findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        // Inflate the Ad view.
        this.activity.adView = (LinearLayout) inflater.inflate(R.layout.native_ad, this.activity.nativeAdLayout, false);
        // Inflating with attachToRoot false returns the LinearLayout itself, which the cast needs,
        // and addView then attaches it once. Each load appends another adView to the container.
        this.activity.nativeAdLayout.addView(this.activity.adView);

        // Add the ad options view.
        LinearLayout adChoicesContainer = (LinearLayout) this.activity.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this.activity, this.activity.nativeAd, this.activity.nativeAdLayout);
        // Clearing the container and then adding at index 0 leaves exactly one options view there,
        // built against the current ad and its layout.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = this.activity.adView.findViewById(R.id.native_ad_icon);
        // These ids are looked up inside the freshly inflated adView, so they must exist in the
        // native_ad layout, or the setText calls below throw a NullPointerException.
        TextView nativeAdTitle = this.activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = this.activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = this.activity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = this.activity.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = this.activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = this.activity.adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(this.activity.nativeAd.getAdvertiserName());
        nativeAdBody.setText(this.activity.nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(this.activity.nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; the button's text is still set on the next line.
        nativeAdCallToAction.setVisibility(this.activity.nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(this.activity.nativeAd.getAdCallToAction());
        sponsoredLabel.setText(this.activity.nativeAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are clickable. The media and icon views are
        // passed to registerViewForInteraction separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        this.activity.nativeAd.registerViewForInteraction(
                this.activity.adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }
}
