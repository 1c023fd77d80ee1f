// Stand-in for Google Mobile Ads: a loaded interstitial.
package interstitial;

import android.app.Activity;

public final class InterstitialAd {
    public FullScreenCallback callback;

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        this.callback = callback;
    }

    /** This stand-in has no screen of its own, so the ad is shown and dismissed at once. */
    public void show(Activity activity) {
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdDismissed();
        }
    }
}
