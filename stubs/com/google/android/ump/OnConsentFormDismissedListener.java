// Stand-in for User Messaging Platform: the form listener (a null error means success).
package com.google.android.ump;

public interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
}
