/*
 * Refreshes a viewer's overlay every time a page is shown. For the page's url it picks the fullest
 * ImageItem it can find. That is the image saved at construction, else a matching entry from
 * HelperActivity.items (kind 22) or the favorites list (kind 23), else a placeholder with an
 * "Unknown" user. It then pushes the heart icon, details, url list, scroll position and favorites
 * flag into the overlay, which handleAction later writes to the restart keys.
 */
package viewer;

import android.app.Activity;

import java.util.ArrayList;

import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import vr.development.dog.puppy.wallpaper.HelperActivity;
import vr.development.dog.puppy.wallpaper.ImageViewer.PageChangeListener;
import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerOverlay;
import vr.development.dog.puppy.wallpaper.R;

/** Keeps the overlay of a reopened viewer in step: kind 22 favorites grid, 23 main screen. */
public final class ViewerCallback implements PageChangeListener {
    public final Activity activity;
    public final ArrayList<String> urls;
    public final ViewerOverlay overlay;
    public final FavoritesStore favorites;
    public final int kind;
    public final ImageItem saved;

    public ViewerCallback(Activity activity, ArrayList<String> urls, ViewerOverlay overlay, FavoritesStore favorites, int kind) {
        this.activity = activity;
        this.urls = urls;
        this.overlay = overlay;
        this.favorites = favorites;
        this.kind = kind;
        // Captured once, so it stays the image the viewer opened with even after onPageSelected
        // replaces the overlay's current image.
        this.saved = overlay.currentImage;
    }

    @Override
    public void onPageSelected(int index) {
        String url = urls.get(index);
        // The placeholder keeps the url, so the overlay still works for images no list knows.
        ImageItem item = url.equals(saved.url) ? saved : new ImageItem(url, "Unknown", "", 0);
        // For kind 23 the page index itself is the scroll position; kind 22 may replace it below.
        int scrollPosition = index;
        // Kind 22 takes its position in the favorites grid, banners counted.
        ArrayList known = kind == 22 ? ((HelperActivity) activity).items : favorites.getFavorites();
        // No break, so with duplicate urls the last match wins, for both the item and, in kind 22,
        // the position. For example, image b at index 2 of items gives scrollPosition 2, whatever
        // its index in urls.
        for (int i = 0; i < known.size(); i++) {
            if (known.get(i) instanceof ImageItem && ((ImageItem) known.get(i)).url.equals(url)) {
                item = (ImageItem) known.get(i);
                if (kind == 22) {
                    scrollPosition = i;
                }
            }
        }
        // Read from the store on every page change, so a heart toggled on another page shows
        // correctly.
        overlay.setFavIcon(favorites.isFavorite(url) ? R.drawable.ic_favorited : R.drawable.ic_favorite);
        overlay.setUrls(item);
        overlay.setFullImageList(urls);
        overlay.setCurrentScrollPosition(scrollPosition);
        // Only kind 22 counts as opened from favorites.
        overlay.setIsFromFavorites(kind == 22);
    }
}
