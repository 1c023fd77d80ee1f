package tasks;

import android.content.DialogInterface;
import android.view.View;

import vr.development.dog.puppy.wallpaper.MainActivity;

/**
 * Told when the viewer reopened on the main screen closes: the screen goes back to the full-screen
 * look that onCreate set, which the viewer's window may have undone.
 */
public final class ViewerListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public ViewerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (!activity.isFinishing()) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
