/*
 * Binds a viewer page by handing url to the SimpleDraweeView's setImageURI, so Fresco fetches and
 * decodes the image asynchronously.
 */
package viewerbind;

import com.facebook.drawee.view.SimpleDraweeView;

import app.wallpaper.ui.ImageListAdapter;

/** Kind 6: loads a viewer page's image through Fresco. */
public final class ImageBinder {
    public ImageBinder(int kind, ImageListAdapter adapter) {
    }

    public final void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }
}
