package q2;

import android.app.Dialog;
import android.widget.ImageView;

import androidx.emoji2.text.l_2;

import vr.development.dog.puppy.wallpaper.ImageViewer.WallpaperViewer;

/** Loads the preview w of dialog x for viewer v; c.i case 12 shows it. */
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
        v.handler.post(new c.i(12, this, l_2.fetch(v.wallpaper.source)));
    }
}
