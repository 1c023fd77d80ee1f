/*
 * Holds the WallpaperViewer for one set-wallpaper run. handleAction stores an instance in
 * WallpaperViewer.activeTask, and it refuses further actions while that field is non-null.
 */
package vr.development.dog.puppy.wallpaper.ImageViewer;

/** The set-wallpaper task run by TaskRunnable case 16. */
public final class ViewerCallback {
    public final WallpaperViewer viewer;

    public ViewerCallback(WallpaperViewer viewer) {
        this.viewer = viewer;
    }
}
