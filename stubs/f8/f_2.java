// Stand-in for User Messaging Platform: the consent forms (UserMessagingPlatform).
package f8;

import android.app.Activity;
import android.app.AlertDialog;

public final class f_2 {
    /** loadAndShowConsentFormIfRequired: no form is required here, so it reports success at once. */
    public static void a(Activity activity, c_2 listener) {
        listener.a(null);
    }

    /** showPrivacyOptionsForm: a plain form that reports its close with no error. */
    public static void b(Activity activity, c_2 listener) {
        new AlertDialog.Builder(activity).setTitle("Privacy options").setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> listener.a(null)).show();
    }
}
