// Stand-in for Google Mobile Ads: the banner listener.
package adsdk;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int code) {
    }
}
