/*
 * Bundles several unrelated callback interfaces behind one object holding a kind and a target.
 * Each method casts target to the type it needs, so an instance works only through the method that
 * matches the target it was built with. The consent path calls onConsentFormDismissed on a
 * DispatchCallback whose own target is the MainActivity, which ends in ad start-up and a menu
 * refresh once consent allows it. The insets method keeps the last gesture insets it saw on the
 * drawer target, so that drawer's listeners hear only about changes.
 */
package callback;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.ads.nr0;
import com.google.android.gms.internal.consent_sdk.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.OnConsentFormDismissedListener;

import ia.d1_2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import p0.m1_2;
import p0.p1_2;

import vr.development.dog.puppy.wallpaper.MainActivity;

/**
 * Holds one target object; each interface method casts it to the type it needs, and only f
 * also looks at kind.
 */
public final class DispatchCallback implements u.j_2, o8.d_2, f2.b_2, p0.o_2, OnConsentFormDismissedListener {
    public final int kind;

    public DispatchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;}

    public final Object target;

    /**
     * target must be a Context; obj carries the name in x and the callback in y, cast to String
     * and a5.a_2.
     */
    @Override public f2.c_2 d(nr0 obj) {
        Context context = (Context) target;
        String str = (String) obj.x;
        a5.a_2 callback = (a5.a_2) obj.y;
        // A null callback throws here, before the name is checked.
        Intrinsics.checkNotNullParameter(callback, "callback");
        // A null or empty name is rejected here, before the helper is built with the no-backup
        // flags set.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new g2.i(context, str, callback, true, true);
    }

    @Override // p0.o_2
    public p1_2 e(View view, p1_2 windowInsets) {
        // target must be the s0.g_2 whose list b holds the listeners and whose fields c and d keep
        // the last insets passed on.
        final s0.g_2 drawerLayout = (s0.g_2) target;
        final ArrayList<s0.c_2> windowInsetListeners = drawerLayout.b;
        m1_2 obj = windowInsets.a;
        // Both values are built the same way from the two masks, through f for the first and g for
        // the mandatory one.
        h0.d_2 systemGesturesInsets = h0.d_2.b(obj.f(519), obj.f(64));
        h0.d_2 mandatorySystemGesturesInsets =
                h0.d_2.b(obj.g(519), obj.g(64));

        // Did we change anything that the listeners should care about?
        if (!systemGesturesInsets.equals(drawerLayout.c)
                || !mandatorySystemGesturesInsets.equals(drawerLayout.d)) {
            // The new values are stored before the listeners are told, so a later call with equal
            // insets skips the loop entirely.
            drawerLayout.c = systemGesturesInsets;
            drawerLayout.d = mandatorySystemGesturesInsets;

            // Iterate our listeners and let them know.
            for (int i = windowInsetListeners.size() - 1; i >= 0; i--) {
                s0.c_2 listener = windowInsetListeners.get(i);
                // Both fields are set before c() runs, so the listener reads the new pair.
                listener.c = systemGesturesInsets;
                listener.d = mandatorySystemGesturesInsets;
                listener.c();
            }
        }
        // The insets are returned unchanged, so nothing is consumed here.
        return windowInsets;
    }

    @Override
    public Object f(m4.a_2 container) {
        switch (kind) {
            // Kind 3 hands back the stored object itself; every other kind builds a new instance
            // on each call.
            case 3:
                return target;
            default:
                // For these kinds target is used as the o8.q_2 key of the Executor lookup, so such
                // instances must hold an o8.q_2.
                return new s8.c_2((Context) container.a(Context.class), ((j8.g_2) container.a(j8.g_2.class)).c(), container.b(o8.q_2.a(s8.d_2.class)),
                        container.f(a9.c_2.class), (Executor) container.e((o8.q_2) target));
        }
    }

    @Override
    public Object q(final u.i completer) {
        // target must be an ia.a0_2; it is used through its d1_2 type.
        final d1_2 deferred = (ia.a0_2) target;
        final o1.a_2 handler = new o1.a_2(0, completer, deferred);
        // The handler gets the completer and the deferred, and is registered on the deferred
        // through ia.j_2 of kind 2.
        deferred.J(true, new ia.j_2(2, handler));
        // The string is only a label; the completer is settled through the handler when the
        // deferred finishes.
        return "Deferred.asListenableFuture";
    }

    /**
     * Here target is another DispatchCallback whose target is the MainActivity, so the dismissal
     * goes one level down to onConsentGathered.
     */
    @Override
    public void onConsentFormDismissed(FormError formError) {
        ((DispatchCallback) target).onConsentGathered(formError);
    }

    public void onConsentGathered(FormError formError) {
        MainActivity mainActivity = (MainActivity) target;
        // A null error skips only the log line; the consent checks below still run.
        if (formError != null) {
            Log.w("MyActivity", formError.errorCode + ": " + formError.message);
        }
        // pendingCallback.consentInformation must hold a ConsentInformation; ads start only when
        // it reports that ads may be requested.
        if (((ConsentInformation) mainActivity.pendingCallback.consentInformation).canRequestAds()) {
            mainActivity.initAds();
        }

        ConsentInformation formStatus = (ConsentInformation) mainActivity.pendingCallback.consentInformation;
        // Only status 3 refreshes the options menu.
        if (formStatus.getPrivacyOptionsRequirementStatus() == 3)
            mainActivity.invalidateOptionsMenu();
    }
}
