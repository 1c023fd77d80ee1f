// Compile-only stand-in for a library-internal type that the app does not call (app/wallpaper/ui/ViewerBridge.java bounds methods).
package recycler;

import android.view.View;

public class RowLayout {
    public int width;

    public int paddingLeft() {
        throw new UnsupportedOperationException();
    }

    public int paddingRight() {
        throw new UnsupportedOperationException();
    }

    public View childAt(int index) {
        throw new UnsupportedOperationException();
    }
}
