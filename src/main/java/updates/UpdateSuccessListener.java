/*
 * Links the consent info update to the consent form. On success it asks the User Messaging
 * Platform to load the form and show it when one is required. The platform's answer goes to a
 * DispatchCallback of kind 8 wrapping dispatch.
 */
package updates;

import com.google.android.ump.OnConsentInfoUpdateSuccessListener;
import com.google.android.ump.UserMessagingPlatform;

import callback.DispatchCallback;
import consent.ConsentHelper;

import vr.development.dog.puppy.wallpaper.MainActivity;

/**
 * Called when the consent update succeeds: the form is shown if required, and its result goes to
 * the consent-complete step, dispatch.onConsentGathered (through a kind 8 DispatchCallback).
 */
public final class UpdateSuccessListener implements OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;
    public final DispatchCallback dispatch;

    public UpdateSuccessListener(ConsentHelper helper, MainActivity activity, DispatchCallback dispatch, int kind) {
        this.activity = activity;
        this.dispatch = dispatch;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Runs on each successful update. The platform decides whether a form is needed and calls
        // the callback either way, after dismissal or at once.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new DispatchCallback(8, dispatch));
    }
}
