// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 6).
package p8;

import android.os.StrictMode;

public class a_2 {
    public int c;
    public StrictMode.ThreadPolicy d;
}
