package q2;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.emoji2.text.l_2;

import vr.development.dog.puppy.wallpaper.ImageViewer.WallpaperViewer;

/**
 * Loads the set-wallpaper dialog's preview on the executor: v is the viewer, w the preview
 * ImageView, x the dialog; c.i case 12 shows the bitmap (or reports the failure) on the main thread.
 */
public final class n_2 implements Runnable {
    public final WallpaperViewer v;
    public final ImageView w;
    public final Dialog x;

    public n_2(WallpaperViewer viewer, ImageView preview, Dialog dialog) {
        this.v = viewer;
        this.w = preview;
        this.x = dialog;
    }

    @Override
    public final void run() {
        Bitmap bitmap = l_2.fetch(v.wallpaper.source);
        v.handler.post(new c.i(12, this, bitmap));
    }
}
