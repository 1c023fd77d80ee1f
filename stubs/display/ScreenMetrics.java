// Stand-in for Google Mobile Ads: the screen height helper of adaptive banners.
package display;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ScreenMetrics {
    /** Screen height in dp; orientation 2 (landscape) takes the shorter side. */
    public static int heightDp(Context context, int orientation) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        int px = orientation == 2 ? Math.min(m.widthPixels, m.heightPixels) : m.heightPixels;
        return Math.round(px / m.density);
    }
}
