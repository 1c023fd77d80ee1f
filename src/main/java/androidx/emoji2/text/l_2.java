package androidx.emoji2.text;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import c.a0_2;
import vr.development.dog.puppy.wallpaper.ImageViewer.WallpaperViewer;

/**
 * Kind 6: fetches the image at w as a Bitmap on the executor, then runs c.i case 13 with the
 * listener x (null bitmap when the fetch failed).
 */
public final class l_2 implements Runnable {
    public final int u;
    public final WallpaperViewer v;
    public final String w;
    public final a0_2 x;

    public l_2(WallpaperViewer viewer, String url, a0_2 listener, int kind) {
        this.u = kind;
        this.v = viewer;
        this.w = url;
        this.x = listener;
    }

    @Override
    public final void run() {
        new c.i(13, x, fetch(w)).run();
    }

    /** Downloads and decodes the image at url (http(s) or file://); null when that fails. */
    public static Bitmap fetch(String url) {
        if (url == null) {
            return null;
        }
        URLConnection connection = null;
        try {
            connection = new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception | OutOfMemoryError e) {
            return null;
        } finally {
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).disconnect();
            }
        }
    }
}
