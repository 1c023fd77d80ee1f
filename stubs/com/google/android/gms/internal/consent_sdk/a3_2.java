// Stand-in for User Messaging Platform: the consent information (ConsentInformation).
package com.google.android.gms.internal.consent_sdk;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import handlers.ConsentParams;

public final class a3_2 {
    /** Consent status: 0 unknown, 1 not required, 2 required, 3 obtained. */
    public static final int UNKNOWN = 0, NOT_REQUIRED = 1, REQUIRED = 2, OBTAINED = 3;

    /** The request times of the update calls, newest last. */
    public static final class RequestLog {
        public final AtomicReference<Queue> f = new AtomicReference<>(new ConcurrentLinkedQueue());
    }

    public final c_2 b;
    public final Object d = new Object();
    public final RequestLog f = new RequestLog();
    /** Set while an update is asked for; written under d. */
    public boolean g;
    public ConsentParams i;
    public volatile int consentStatus = UNKNOWN;
    /** This stand-in's region asks for privacy options (3 = required). */
    public volatile int privacyOptionsStatus = 3;

    public a3_2(c_2 client) {
        this.b = client;
    }

    /** canRequestAds: consent is not required or has been obtained. */
    public boolean a() {
        int status = consentStatus;
        return status == NOT_REQUIRED || status == OBTAINED;
    }

    /** The privacy options requirement status (3 = required). */
    public int b() {
        return privacyOptionsStatus;
    }
}
