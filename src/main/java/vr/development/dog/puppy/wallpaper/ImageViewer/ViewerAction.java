/*
 * The final step of a viewer task. It always releases the viewer first; then, only while the
 * viewer is still active, it either clears the restart keys or shows a toast.
 */
package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.content.Context;
import android.widget.Toast;

/** Task ends: 1 wallpaper set 2 s ago, 2 viewer inactive, 3 no bitmap, 4 failure. */
public final class ViewerAction implements Runnable {
    public final WallpaperViewer viewer;
    public final int kind;

    public ViewerAction(WallpaperViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Released before the activity check, so an inactive viewer is released too.
        viewer.release();
        if (!viewer.isActive()) {
            return;
        }
        // Kind 2 does nothing beyond the release.
        if (kind == 1) {
            // No restart happened, so the restart keys are stale.
            viewer.context.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE).edit()
                    .remove("saved_img_url").remove("saved_img_list").remove("saved_user_name")
                    .remove("saved_pix_link").remove("from_favorites").remove("forced_scroll_pos")
                    .apply();
        } else if (kind > 2) {
            // Kind 3 gets the load message; kind 4 and any higher kind get the generic one.
            Toast.makeText(viewer.context, kind == 3 ? "Failed to load image." : "Something went wrong, please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
