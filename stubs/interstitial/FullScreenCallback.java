// Stand-in for Google Mobile Ads: the full-screen content callback of an interstitial.
package interstitial;

public abstract class FullScreenCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(int code) {
    }
}
