package vr.development.dog.puppy.wallpaper.ImageViewer;

/**
 * The set-wallpaper task of one WallpaperViewer; c.i case 16 runs it and clears
 * WallpaperViewer.activeTask when it is done.
 */
public final class ViewerCallback {
    public final WallpaperViewer viewer;

    public ViewerCallback(WallpaperViewer viewer) {
        this.viewer = viewer;
    }
}
