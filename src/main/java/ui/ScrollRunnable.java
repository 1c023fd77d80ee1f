/*
 * A deferred action on HelperActivity, run by whatever posts it. Kind 0 scrolls
 * activity.recyclerView to position; every other kind calls loadAdAt with position and the
 * activity's items list.
 */
package ui;

import vr.development.dog.puppy.wallpaper.HelperActivity;

/** kind 0 scrolls the favorites grid to position; kind 1 starts loading banners from position. */
public final class ScrollRunnable implements Runnable {
    public final HelperActivity activity;
    public final int position;
    public final int kind;

    public ScrollRunnable(HelperActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 takes the banner branch.
        if (kind == 0) {
            activity.recyclerView.scrollToPosition(position);
        } else {
            activity.loadAdAt(position, activity.items);
        }
    }
}
