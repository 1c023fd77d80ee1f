package viewer;

import android.app.Activity;

import java.util.ArrayList;

import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import vr.development.dog.puppy.wallpaper.HelperActivity;
import vr.development.dog.puppy.wallpaper.ImageViewer.PageChangeListener;
import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerOverlay;
import vr.development.dog.puppy.wallpaper.R;

/**
 * Page listener of a viewer reopened after a restart: keeps the overlay on the shown image. Kind 22
 * is the favorites grid (HelperActivity), kind 23 the main screen.
 */
public final class ViewerCallback implements PageChangeListener {
    public final Activity activity;
    public final ArrayList<String> urls;
    public final ViewerOverlay overlay;
    public final FavoritesStore favorites;
    public final int kind;
    /** The item saved before the restart, the only one whose user name and link are known on kind 23. */
    public final ImageItem saved;

    public ViewerCallback(Activity activity, ArrayList<String> urls, ViewerOverlay overlay, FavoritesStore favorites, int kind) {
        this.activity = activity;
        this.urls = urls;
        this.overlay = overlay;
        this.favorites = favorites;
        this.kind = kind;
        this.saved = overlay.currentImage;
    }

    @Override
    public void onPageSelected(int index) {
        String url = urls.get(index);
        ImageItem item = saved != null && url.equals(saved.url) ? saved : null;
        for (Object favorite : favorites.getFavorites()) {
            if ((item == null || kind == 22) && ((ImageItem) favorite).url.equals(url)) {
                item = (ImageItem) favorite;
            }
        }
        int scrollPosition = index;
        if (kind == 22 && activity instanceof HelperActivity) {
            // The favorites grid's position of this image, banners counted.
            ArrayList items = ((HelperActivity) activity).items;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof ImageItem && ((ImageItem) items.get(i)).url.equals(url)) {
                    scrollPosition = i;
                    break;
                }
            }
        }
        overlay.setFavIcon(favorites.isFavorite(url) ? R.drawable.ic_favorited : R.drawable.ic_favorite);
        overlay.setUrls(item != null ? item : new ImageItem(url, "Unknown", "", 0));
        overlay.setFullImageList(urls);
        overlay.setCurrentScrollPosition(scrollPosition);
        overlay.setIsFromFavorites(kind == 22);
        overlay.refresh();
    }
}
