package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.widget.Toast;

/**
 * The ends of the wallpaper and share tasks, run on the main thread. 1: the wallpaper was set (2 s
 * before); 2: the viewer was no longer active; 3: no bitmap could be loaded; 4: writing or setting
 * failed.
 */
public final class ViewerAction implements Runnable {
    public final WallpaperViewer viewer;
    public final int kind;

    public ViewerAction(WallpaperViewer viewer, int kind) {
        this.viewer = viewer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                // Still active 2 s later means the screen did not restart for the new wallpaper, so the
                // restart keys are stale: clear them, or a later launch would reopen this image.
                if (viewer.isActive()) {
                    viewer.context.getSharedPreferences("WALLPAPER_RESTART_PREF", 0).edit()
                            .remove("saved_img_url").remove("saved_img_list").remove("saved_user_name")
                            .remove("saved_pix_link").remove("from_favorites").remove("forced_scroll_pos")
                            .apply();
                }
                break;
            case 3:
                if (viewer.isActive()) {
                    Toast.makeText(viewer.context, "Failed to load image.", Toast.LENGTH_SHORT).show();
                }
                break;
            case 4:
                if (viewer.isActive()) {
                    Toast.makeText(viewer.context, "Something went wrong, please try again.", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        viewer.release();
    }
}
