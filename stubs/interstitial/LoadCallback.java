// Stand-in for Google Mobile Ads: the interstitial load callback.
package interstitial;

import com.google.android.gms.internal.ads.wp;

public abstract class LoadCallback {
    public void onAdLoaded(wp ad) {
    }

    public void onAdFailedToLoad(int code) {
    }
}
