// Stand-in for User Messaging Platform: the consent info update task (requestConsentInfoUpdate).
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.OnConsentFormDismissedListener;
import com.google.android.ump.OnConsentInfoUpdateSuccessListener;

import handlers.ConsentParams;

public final class ConsentUpdateTask implements Runnable {
    public final ConsentClient client;
    public final OnConsentInfoUpdateSuccessListener successListener;

    /**
     * The activity, params and failure listener are ignored, so a failure is never reported,
     * unlike UMP, which reports failed updates.
     */
    public ConsentUpdateTask(ConsentClient client, Activity activity, ConsentParams params,
            OnConsentInfoUpdateSuccessListener successListener, OnConsentFormDismissedListener failureListener, int kind) {
        this.client = client;
        this.successListener = successListener;
    }

    /** No consent is needed here, so ads may be requested; success is told on the main thread. */
    @Override
    public void run() {
        client.informationHolder.get().canRequestAds = true;
        new Handler(Looper.getMainLooper()).post(successListener::onConsentInfoUpdateSuccess);
    }
}
