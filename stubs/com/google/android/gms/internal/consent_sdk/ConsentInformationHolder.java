// Stand-in for User Messaging Platform: the holder of the app's consent information.
package com.google.android.gms.internal.consent_sdk;

public final class ConsentInformationHolder {
    public final ConsentInformation information;

    public ConsentInformationHolder(ConsentInformation information) {
        this.information = information;
    }

    public ConsentInformation get() {
        return information;
    }
}
