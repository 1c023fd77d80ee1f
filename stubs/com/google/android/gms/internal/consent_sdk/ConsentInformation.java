// Stand-in for User Messaging Platform: the consent information (ConsentInformation).
package com.google.android.gms.internal.consent_sdk;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicReference;

import handlers.ConsentParams;

public final class ConsentInformation {
    /** The request times of the update calls. */
    public static final class RequestLog {
        public final AtomicReference<Queue> times = new AtomicReference<>(new ConcurrentLinkedQueue());
    }

    public final ConsentClient client;
    public final Object lock = new Object();
    public final RequestLog requestLog = new RequestLog();
    /** Set, under lock, when an update is requested. */
    public boolean updateRequested;
    public ConsentParams params;
    public volatile boolean canRequestAds;

    public ConsentInformation(ConsentClient client) {
        this.client = client;
    }

    /** True once the update has succeeded. */
    public boolean canRequestAds() {
        return canRequestAds;
    }

    /** 3 (required) here. */
    public int getPrivacyOptionsRequirementStatus() {
        return 3;
    }
}
