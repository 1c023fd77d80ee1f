// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 1).
package g0;

import android.graphics.Typeface;

public interface b_2 {
    void h(Typeface typeface);
}
