// Stand-in for Google Mobile Ads: InterstitialAd.load.
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.wp;

import adsdk.AdLoadRequest;

public final class InterstitialLoader {
    private InterstitialLoader() {
    }

    /** Hands the callback a loaded interstitial on the main looper (code 1 = invalid request). */
    public static void load(Context context, final String adUnitId, final AdLoadRequest request, final LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || request == null) {
                callback.onAdFailedToLoad(1);
            } else {
                callback.onAdLoaded(new wp(adUnitId));
            }
        });
    }
}
