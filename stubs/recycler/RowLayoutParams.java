// Compile-only stand-in for a library-internal type that the app does not call (app/wallpaper/ui/ViewerBridge.java bounds methods).
package recycler;

import android.graphics.Rect;
import android.view.ViewGroup;

public class RowLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();

    public RowLayoutParams(int width, int height) {
        super(width, height);
    }
}
