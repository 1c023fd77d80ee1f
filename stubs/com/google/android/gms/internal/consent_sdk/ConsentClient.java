// Stand-in for User Messaging Platform: the per-app consent client.
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ConsentClient {
    private static ConsentClient instance;

    public final ConsentInformationHolder informationHolder = new ConsentInformationHolder(new ConsentInformation(this));
    /** Runs each consent update on a thread of its own. */
    public final Executor executor = command -> new Thread(command).start();

    /** The one client of this app. */
    public static synchronized ConsentClient getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentClient();
        }
        return instance;
    }
}
