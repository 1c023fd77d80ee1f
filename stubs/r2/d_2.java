// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 8).
package r2;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    public final List<Object> j = new ArrayList<>();
    public final Object k = new Object();
}
