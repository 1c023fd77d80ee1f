/*
 * Recreates the held HelperActivity whenever the dialog this listens to is dismissed, so every
 * view of that activity is built afresh.
 */
package actions;

import android.content.DialogInterface;

import vr.development.dog.puppy.wallpaper.HelperActivity;

/** Kind 5: when the reopened viewer closes, the favorites grid is rebuilt. */
public final class ActionListener implements DialogInterface.OnDismissListener {
    public final HelperActivity activity;

    public ActionListener(int kind, HelperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.recreate();
    }
}
