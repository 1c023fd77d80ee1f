// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java e).
package p0;

import android.view.View;

public interface o_2 {
    p1_2 e(View view, p1_2 insets);
}
