// Stand-in for User Messaging Platform: the per-app consent client (h = its d7_2, c_3 = its executor).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {
    private static c_2 instance;

    public final d7_2 h = new d7_2(new a3_2(this));
    /** Runs each consent update on a thread of its own. */
    public final Executor c_3 = command -> new Thread(command).start();

    /** The one client of this app. */
    public static synchronized c_2 c(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }
}
