package androidx.emoji2.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;

import c.a0_2;
import vr.development.dog.puppy.wallpaper.ImageViewer.WallpaperViewer;

/** Kind 6: fetches the bitmap at w, then runs c.i case 13 with listener x. */
public final class l_2 implements Runnable {
    public final String w;
    public final a0_2 x;

    public l_2(WallpaperViewer viewer, String url, a0_2 listener, int kind) {
        this.w = url;
        this.x = listener;
    }

    @Override
    public final void run() {
        new c.i(13, x, fetch(w)).run();
    }

    /** Null when the download fails. */
    public static Bitmap fetch(String url) {
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception | OutOfMemoryError e) {
            return null;
        }
    }
}
