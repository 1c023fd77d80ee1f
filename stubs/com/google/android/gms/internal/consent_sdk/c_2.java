// Stand-in for User Messaging Platform: the per-app consent client (h = its d7_2, c_3 = its executor).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    private static c_2 instance;

    public final Context context;
    public final d7_2 h;
    /** The client's executor; it runs the consent update on a background thread. */
    public final Executor c_3;

    private c_2(Context context) {
        this.context = context;
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "consent");
            t.setDaemon(true);
            return t;
        });
        this.c_3 = executor;
        this.h = new d7_2(new a3_2(this));
    }

    /** The one client of this app. */
    public static synchronized c_2 c(Context context) {
        if (instance == null) {
            instance = new c_2(context.getApplicationContext());
        }
        return instance;
    }
}
