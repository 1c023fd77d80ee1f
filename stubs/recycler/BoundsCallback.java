// Compile-only stand-in for a library-internal type that the app does not call (app/wallpaper/ui/ViewerBridge.java bounds methods).
package recycler;

import android.view.View;

public interface BoundsCallback {
    int parentStart();

    int parentEnd();

    View childAt(int index);

    int childStart(View view);

    int childEnd(View view);
}
