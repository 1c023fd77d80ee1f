// Stand-in for User Messaging Platform: the holder of the app's consent information.
package com.google.android.gms.internal.consent_sdk;

public final class d7_2 {
    public final a3_2 information;

    public d7_2(a3_2 information) {
        this.information = information;
    }

    public a3_2 c() {
        return information;
    }
}
