/*
 * Background step of the set-wallpaper dialog. It downloads viewer.wallpaper.source on the thread
 * that runs it, then posts to viewer.handler a TaskRunnable of case 12 carrying this loader and
 * the bitmap, which is null on failure.
 */
package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.app.Dialog;
import android.widget.ImageView;

import tasks.TaskRunnable;

/** Loads the preview of the dialog for the viewer; TaskRunnable case 12 shows it. */
public final class PreviewLoader implements Runnable {
    public final WallpaperViewer viewer;
    public final ImageView preview;
    public final Dialog dialog;

    public PreviewLoader(WallpaperViewer viewer, ImageView preview, Dialog dialog) {
        this.viewer = viewer;
        this.preview = preview;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // Posting moves the display step from the download thread to the handler's thread.
        viewer.handler.post(new TaskRunnable(12, this, BitmapFetchTask.fetch(viewer.wallpaper.source)));
    }
}
