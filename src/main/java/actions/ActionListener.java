package actions;

import android.content.DialogInterface;

import vr.development.dog.puppy.wallpaper.HelperActivity;

/**
 * Kind 5: told when the viewer reopened on the favorites grid closes; hearts may have changed in
 * the viewer, so the grid is built again from the favorites as they now stand.
 */
public final class ActionListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final HelperActivity activity;

    public ActionListener(int kind, HelperActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (kind == 5 && !activity.isFinishing()) {
            activity.recreate();
        }
    }
}
