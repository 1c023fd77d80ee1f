/*
 * Immutable value for one grid image; colorRes is a colour resource id, or 0 for items read back
 * from FavoritesStore, which stores no colour.
 */
package app.wallpaper.ui;

/**
 * One image of a grid: its url, the user who posted it, its page on the image search service and
 * the colour resource of its card.
 */
public final class ImageItem {
    public final String url;
    public final String userName;
    public final String pixLink;
    public final int colorRes;

    public ImageItem(String url, String userName, String pixLink, int colorRes) {
        this.url = url;
        this.userName = userName;
        this.pixLink = pixLink;
        this.colorRes = colorRes;
    }
}
