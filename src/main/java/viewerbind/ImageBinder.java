package viewerbind;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

import app.wallpaper.ui.ImageListAdapter;

/**
 * Kind 6: fills a page of the viewer opened from adapter's grid with its image, through Fresco.
 */
public final class ImageBinder {
    public final int kind;
    public final ImageListAdapter adapter;

    public ImageBinder(int kind, ImageListAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    public final void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(Uri.parse(url));
    }
}
