// Stand-in for Google Mobile Ads: a loaded interstitial (b = set full-screen callback, c = show).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import interstitial.FullScreenCallback;

public final class wp {
    public final String adUnitId;
    public FullScreenCallback callback;

    public wp(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(FullScreenCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad; this stand-in has no screen of its own, so it is shown and dismissed at once. */
    public void c(Activity activity) {
        FullScreenCallback cb = callback;
        if (cb == null) return;
        if (activity == null || activity.isFinishing()) {
            cb.onAdFailedToShow(0);
            return;
        }
        cb.onAdShowed();
        cb.onAdDismissed();
    }
}
