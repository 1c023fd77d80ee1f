// Stand-in for Google Mobile Ads: the screen height helper of adaptive banners.
package display;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics {
    private ScreenMetrics() {
    }

    /** Screen height in dp for orientation (1 portrait, 2 landscape, else current); -1 if unknown. */
    public static int heightDp(Context context, int orientation) {
        if (context == null || context.getResources() == null) return -1;
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        if (m == null || m.density <= 0) return -1;
        int w = m.widthPixels, h = m.heightPixels;
        int px = orientation == 1 ? Math.max(w, h) : orientation == 2 ? Math.min(w, h) : h;
        return Math.round(px / m.density);
    }
}
