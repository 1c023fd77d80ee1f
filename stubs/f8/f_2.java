// Stand-in for User Messaging Platform: the consent forms (UserMessagingPlatform).
package f8;

import android.app.Activity;

public final class f_2 {
    /** loadAndShowConsentFormIfRequired: no form is required here, so it reports success at once. */
    public static void a(Activity activity, c_2 listener) {
        listener.a(null);
    }

    /** showPrivacyOptionsForm: reports the form's close with no error. */
    public static void b(Activity activity, c_2 listener) {
        listener.a(null);
    }
}
