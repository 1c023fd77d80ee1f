// Stand-in for User Messaging Platform: the consent info update task (requestConsentInfoUpdate).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import f8.b_2;
import handlers.ConsentParams;

public final class g7_2 implements Runnable {
    public final c_2 client;
    public final b_2 successListener;

    public g7_2(c_2 client, Activity activity, ConsentParams params, b_2 successListener, f8.c_2 failureListener, int kind) {
        this.client = client;
        this.successListener = successListener;
    }

    /** No consent is needed here, so ads may be requested; success is told on the main thread. */
    @Override
    public void run() {
        client.h.c().canRequestAds = true;
        new Handler(Looper.getMainLooper()).post(successListener::a);
    }
}
