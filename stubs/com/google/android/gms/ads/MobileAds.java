// Stand-in for Google Mobile Ads: MobileAds (a = initialize, b = set request configuration).
package com.google.android.gms.ads;

import android.content.Context;

import adinit.InitCompleteListener;
import b5.p_2;

public final class MobileAds {
    public static volatile boolean initialized;
    public static volatile p_2 requestConfiguration;

    public static void a(Context context, InitCompleteListener listener) {
        initialized = true;
        listener.onInitComplete();
    }

    public static void b(p_2 configuration) {
        requestConfiguration = configuration;
    }
}
