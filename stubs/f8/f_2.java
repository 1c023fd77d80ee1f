// Stand-in for User Messaging Platform: the consent forms (UserMessagingPlatform).
package f8;

import android.app.Activity;

import com.google.android.gms.internal.consent_sdk.a3_2;

public final class f_2 {
    private f_2() {
    }

    /** loadAndShowConsentFormIfRequired: this stand-in's form is accepted as soon as it shows. */
    public static void a(Activity activity, c_2 listener) {
        a3_2 information = com.google.android.gms.internal.consent_sdk.c_2.c(activity).h.c();
        if (information.consentStatus == a3_2.REQUIRED) {
            information.consentStatus = a3_2.OBTAINED;
        }
        listener.a(null);
    }

    /** showPrivacyOptionsForm: reports the form's close with no error. */
    public static void b(Activity activity, c_2 listener) {
        listener.a(null);
    }
}
