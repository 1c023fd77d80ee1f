// Stand-in for User Messaging Platform: the consent information (ConsentInformation).
package com.google.android.gms.internal.consent_sdk;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import handlers.ConsentParams;

public final class a3_2 {
    /** The request times of the update calls. */
    public static final class RequestLog {
        public final AtomicReference<Queue> f = new AtomicReference<>(new ConcurrentLinkedQueue());
    }

    public final c_2 b;
    public final Object d = new Object();
    public final RequestLog f = new RequestLog();
    public boolean g;
    public ConsentParams i;
    public volatile boolean canRequestAds;

    public a3_2(c_2 client) {
        this.b = client;
    }

    /** canRequestAds: true once the update has succeeded. */
    public boolean a() {
        return canRequestAds;
    }

    /** The privacy options requirement status: 3 (required) here. */
    public int b() {
        return 3;
    }
}
