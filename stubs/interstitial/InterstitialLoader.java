// Stand-in for Google Mobile Ads: InterstitialAd.load.
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.AdLoadRequest;

public final class InterstitialLoader {
    /** Hands the callback a loaded interstitial on the main looper. */
    public static void load(Context context, String adUnitId, AdLoadRequest request, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }
}
