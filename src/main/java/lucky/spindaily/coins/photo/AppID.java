package lucky.spindaily.coins.photo;

/**
 * Audience Network placement ids. Replace each with the app's own placement id.
 */
public class AppID {
    /**
     * Loaded by SpinActivity in onCreate. Its dismissal or load error opens the result screen.
     */
    public static final String bannerId = "YOUR_BANNER_PLACEMENT_ID";
    public static final String mainInterstitialId = "YOUR_MAIN_INTERSTITIAL_PLACEMENT_ID";
    public static final String scratchInterstitialId = "YOUR_SCRATCH_INTERSTITIAL_PLACEMENT_ID";
    public static final String spinInterstitialId = "YOUR_SPIN_INTERSTITIAL_PLACEMENT_ID";
    public static final String nativeAdId = "YOUR_NATIVE_PLACEMENT_ID";
}
