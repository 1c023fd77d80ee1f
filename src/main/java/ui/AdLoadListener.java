/*
 * Chains banner loads along a list: each result, success or failure, asks the activity to load the
 * banner one adInterval further on.
 */
package ui;

import adsdk.AdListener;

import java.util.List;

import vr.development.dog.puppy.wallpaper.AppUtils;
import vr.development.dog.puppy.wallpaper.HelperActivity;

/**
 * Listener of one grid banner: when it loads or fails, the banner slot one ad interval further is
 * loaded, so the banners of the list fill in turn.
 */
public final class AdLoadListener extends AdListener {
    public final HelperActivity activity;
    public final int index;
    public final List list;

    public AdLoadListener(HelperActivity activity, int index, List list, int kind) {
        this.activity = activity;
        this.index = index;
        this.list = list;
    }

    @Override
    public final void onAdLoaded() {
        // e.g. index 4 with an interval of 8 loads slot 12 next.
        activity.loadAdAt(index + AppUtils.adInterval(activity), list);
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        // A failure takes the success path, so one bad banner does not stop the later ones from
        // loading.
        onAdLoaded();
    }
}
