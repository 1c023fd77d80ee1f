// Stand-in for User Messaging Platform: the consent info update task (requestConsentInfoUpdate).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import f8.b_2;
import f8.e_2;
import handlers.ConsentParams;

public final class g7_2 implements Runnable {
    public final c_2 client;
    public final Activity activity;
    public final ConsentParams params;
    public final b_2 successListener;
    public final f8.c_2 failureListener;
    public final int kind;

    public g7_2(c_2 client, Activity activity, ConsentParams params, b_2 successListener, f8.c_2 failureListener, int kind) {
        this.client = client;
        this.activity = activity;
        this.params = params;
        this.successListener = successListener;
        this.failureListener = failureListener;
        this.kind = kind;
    }

    /** Runs on the client's executor; the listeners are called on the main thread. */
    @Override
    public void run() {
        Handler main = new Handler(Looper.getMainLooper());
        a3_2 information = client.h.c();
        if (params == null) {
            main.post(() -> failureListener.a(new e_2(1, "Consent request parameters are missing.")));
            return;
        }
        // No consent form is needed in this stand-in's region.
        synchronized (information.d) {
            information.consentStatus = a3_2.NOT_REQUIRED;
            information.g = false;
        }
        main.post(successListener::a);
    }
}
