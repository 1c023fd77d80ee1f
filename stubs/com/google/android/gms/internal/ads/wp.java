// Stand-in for Google Mobile Ads: a loaded interstitial (b = set full-screen callback, c = show).
package com.google.android.gms.internal.ads;

import android.app.Activity;

import interstitial.FullScreenCallback;

public final class wp {
    public FullScreenCallback callback;

    public void b(FullScreenCallback callback) {
        this.callback = callback;
    }

    /** This stand-in has no screen of its own, so the ad is shown and dismissed at once. */
    public void c(Activity activity) {
        if (callback != null) {
            callback.onAdShowed();
            callback.onAdDismissed();
        }
    }
}
