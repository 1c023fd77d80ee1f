/*
 * Returns the main activity to immersive full screen when a dialog closes, by setting the
 * hide-navigation and sticky-immersive flags on the window's decor view.
 */
package tasks;

import android.content.DialogInterface;
import android.view.View;

import vr.development.dog.puppy.wallpaper.MainActivity;

/** When the reopened viewer closes, the main screen goes back to full screen. */
public final class ViewerListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public ViewerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // With sticky immersive, a swipe shows the bars only briefly before they hide again.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
