// Stand-in for Google Mobile Ads: MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

import adinit.InitCompleteListener;
import adsdk.RequestConfiguration;

public final class MobileAds {
    public static volatile boolean initialized;
    public static volatile RequestConfiguration requestConfiguration;

    /**
     * Completes at once on the caller's thread, unlike MobileAds, which reports completion later.
     */
    public static void initialize(Context context, InitCompleteListener listener) {
        initialized = true;
        listener.onInitComplete();
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
