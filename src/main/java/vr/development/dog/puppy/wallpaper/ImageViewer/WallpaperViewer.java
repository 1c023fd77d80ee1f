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

/**
 * The worker behind the overlay's set-wallpaper and share buttons for one image: it runs the steps
 * of c.i (cases 10-16) on the shared executor and posts their ends to the main thread.
 */
public final class WallpaperViewer {
    /** The set-wallpaper task in progress, if any; one runs at a time. */
    public static volatile ViewerCallback activeTask;

    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The decoded image once the preview loaded it, so setting it needs no second download. */
    public volatile Bitmap bitmap;
    public final Wallpaper wallpaper;
    /** WallpaperManager.FLAG_SYSTEM (1), FLAG_LOCK (2) or both (3). */
    public int mode = 3;

    /** What to set as the wallpaper: the image's url. */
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

    /** False once the screen that opened the viewer is closing; late results are then dropped. */
    public final boolean isActive() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }

    public final void execute(Runnable task) {
        Runner.executor().execute(task);
    }

    public final Context getContext() {
        return context;
    }

    public static void startShare(WallpaperViewer viewer, Intent intent) {
        if (!viewer.isActive()) {
            return;
        }
        Intent chooser = Intent.createChooser(intent, "Share image");
        if (!(viewer.context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        viewer.context.startActivity(chooser);
    }

    /**
     * Runs on the executor: sets the image at source (the preview's bitmap when it is loaded) on the
     * screens in mode, then posts c.i case 11 (dismiss, toast, ViewerAction 1).
     */
    public final void setWallpaper(String source, int mode, Dialog dialog) {
        Bitmap image = bitmap != null ? bitmap : androidx.emoji2.text.l_2.fetch(source);
        if (image == null) {
            handler.post(new ViewerAction(this, 3));
            return;
        }
        try {
            WallpaperManager.getInstance(context).setBitmap(image, null, true, mode);
            handler.post(new c.i(11, this, dialog));
        } catch (Exception e) {
            handler.post(new ViewerAction(this, 4));
        }
    }

    /** Lets go of the bitmap; the viewer stays usable for the posted ends. */
    public final void release() {
        bitmap = null;
    }
}
