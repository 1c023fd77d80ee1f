// Stand-in for User Messaging Platform: the consent forms (UserMessagingPlatform).
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;

public final class UserMessagingPlatform {
    /** No form is required here, so it reports success at once. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    /** A plain form that reports its close with no error. */
    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity).setTitle("Privacy options").setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.onConsentFormDismissed(null)).show();
    }
}
