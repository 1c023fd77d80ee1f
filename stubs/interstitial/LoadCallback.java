// Stand-in for Google Mobile Ads: the interstitial load callback.
package interstitial;

public abstract class LoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(int code) {
    }
}
