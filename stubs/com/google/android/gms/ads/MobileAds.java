// Stand-in for Google Mobile Ads: MobileAds (a = initialize, b = set request configuration).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adinit.InitCompleteListener;
import b5.p_2;

public final class MobileAds {
    public static volatile boolean initialized;
    public static volatile p_2 requestConfiguration;

    private MobileAds() {
    }

    /** Initializes the SDK and reports completion to the listener on the main thread. */
    public static void a(Context context, final InitCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(listener::onInitComplete);
        }
    }

    /** Sets the request configuration that later requests use. */
    public static void b(p_2 configuration) {
        requestConfiguration = configuration;
    }
}
