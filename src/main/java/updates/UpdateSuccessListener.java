package updates;

import callback.DispatchCallback;
import consent.ConsentHelper;
import f8.b_2;
import f8.f_2;

import vr.development.dog.puppy.wallpaper.MainActivity;

/**
 * Called when the consent update succeeds: the form is shown if required, and its result goes to
 * the consent-complete step, dispatch.b (through a kind 8 DispatchCallback).
 */
public final class UpdateSuccessListener implements b_2 {
    public final MainActivity activity;
    public final DispatchCallback dispatch;

    public UpdateSuccessListener(ConsentHelper helper, MainActivity activity, DispatchCallback dispatch, int kind) {
        this.activity = activity;
        this.dispatch = dispatch;
    }

    @Override
    public final void a() {
        f_2.a(activity, new DispatchCallback(8, dispatch));
    }
}
