/*
 * A Runnable that downloads and decodes the image at url on whatever thread runs it. It then hands
 * the bitmap, or null on any failure, to a TaskRunnable of case 13 with listener, run on that same
 * thread. PreviewLoader also calls fetch directly.
 */
package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

import callback.DispatchCallback;
import tasks.TaskRunnable;

/** Kind 6: fetches the bitmap at url, then runs TaskRunnable case 13 with listener. */
public final class BitmapFetchTask implements Runnable {
    public final String url;
    public final DispatchCallback listener;

    public BitmapFetchTask(WallpaperViewer viewer, String url, DispatchCallback listener, int kind) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The TaskRunnable runs in place rather than being posted, so it stays on the fetching
        // thread.
        new TaskRunnable(13, listener, fetch(url)).run();
    }

    /** Null when the download fails. */
    public static Bitmap fetch(String url) {
        // try-with-resources closes the stream on success and on failure.
        try (InputStream in = new URL(url).openStream()) {
            // decodeStream also returns null for data it cannot decode.
            return BitmapFactory.decodeStream(in);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
