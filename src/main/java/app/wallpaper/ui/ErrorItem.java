/*
 * Immutable holder of what an empty or failed grid row shows: a drawable resource id, a Gravity
 * value for the layout, and two texts.
 */
package app.wallpaper.ui;

/**
 * A row that stands for an empty or failed grid: an image, a title and a hint laid out with gravity.
 */
public final class ErrorItem {
    public final int imageRes;
    public final int gravity;
    public final String title;
    public final String hint;

    public ErrorItem(int imageRes, int gravity, String title, String hint) {
        this.imageRes = imageRes;
        this.gravity = gravity;
        this.title = title;
        this.hint = hint;
    }
}
