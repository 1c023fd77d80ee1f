/*
 * Holds one image's source URL and an optional already-loaded bitmap, and runs the set-wallpaper
 * and share steps for it. Background work goes through Runner.executor(), and results return to
 * the main looper through handler. setWallpaper uses the held bitmap or fetches the source, then
 * applies it with WallpaperManager. It posts a TaskRunnable with 11 on success, a ViewerAction
 * with 3 when there is no image, and a ViewerAction with 4 when applying throws. startShare opens
 * a chooser only while the owning Activity is neither finishing nor destroyed.
 */
package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import runner.Runner;
import tasks.TaskRunnable;

/** Runs the set-wallpaper and share steps (TaskRunnable cases 10-16) of one image. */
public final class WallpaperViewer {
    public static volatile ViewerCallback activeTask;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it can be written on one thread and read on another; release() clears it so
     * the next setWallpaper fetches the source again.
     */
    public volatile Bitmap bitmap;
    public final Wallpaper wallpaper;
    public int mode;

    public static final class Wallpaper {
        public final String source;

        public Wallpaper(String source) {
            this.source = source;
        }
    }

    public WallpaperViewer(Context context, String url) {
        this.context = context;
        this.wallpaper = new Wallpaper(url);
    }

    public final boolean isActive() {
        // The context must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) context;
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    public final void execute(Runnable task) {
        Runner.executor().execute(task);
    }

    public final Context getContext() {
        return context;
    }

    public static void startShare(WallpaperViewer viewer, Intent intent) {
        if (viewer.isActive()) {
            viewer.context.startActivity(Intent.createChooser(intent, "Share image"));
        }
    }

    public final void setWallpaper(String source, int mode, Dialog dialog) {
        // A null result, from either the cleared field or a failed fetch, ends the call with
        // ViewerAction 3 and applies nothing.
        Bitmap image = bitmap != null ? bitmap : BitmapFetchTask.fetch(source);
        if (image == null) {
            handler.post(new ViewerAction(this, 3));
            return;
        }
        try {
            // A null crop rectangle applies the whole bitmap, and mode is passed as the
            // which-flags, so a mode of 3 sets both the home and the lock screen.
            WallpaperManager.getInstance(context).setBitmap(image, null, true, mode);
            handler.post(new TaskRunnable(11, this, dialog));
        } catch (Exception e) {
            handler.post(new ViewerAction(this, 4));
        }
    }

    public final void release() {
        bitmap = null;
    }
}
