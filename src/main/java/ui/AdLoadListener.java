package ui;

import com.google.android.gms.internal.measurement.c5_2;

import adsdk.AdListener;

import java.util.List;

import vr.development.dog.puppy.wallpaper.HelperActivity;

/**
 * Listener of one grid banner (kind 0): when it loads or fails, the next banner slot, one ad
 * interval further, is loaded, so the banners of the list fill in turn.
 */
public final class AdLoadListener extends AdListener {
    public final HelperActivity activity;
    public final int index;
    public final List list;
    public final int kind;

    public AdLoadListener(HelperActivity activity, int index, List list, int kind) {
        this.activity = activity;
        this.index = index;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final void onAdLoaded() {
        next();
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        next();
    }

    public final void next() {
        // A closed screen stops the chain.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.loadAdAt(index + c5_2.a(activity), list);
    }
}
