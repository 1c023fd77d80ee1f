package updates;

import c.a0_2;
import consent.ConsentHelper;
import f8.b_2;
import f8.f_2;

import vr.development.dog.puppy.wallpaper.MainActivity;

/**
 * Called on the main thread when the consent update succeeds: the consent form is loaded and shown
 * if required, and its result goes to the consent-complete step of dispatch (a kind 9 a0_2).
 */
public final class UpdateSuccessListener implements b_2 {
    public final ConsentHelper helper;
    public final MainActivity activity;
    public final a0_2 dispatch;
    public final int kind;

    public UpdateSuccessListener(ConsentHelper helper, MainActivity activity, a0_2 dispatch, int kind) {
        this.helper = helper;
        this.activity = activity;
        this.dispatch = dispatch;
        this.kind = kind;
    }

    @Override
    public final void a() {
        // A kind 8 a0_2 forwards the form result to dispatch.b, as the update's failure callback does.
        f_2.a(activity, new a0_2(8, dispatch));
    }
}
