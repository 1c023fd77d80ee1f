// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 5).
package o8;

import java.util.HashSet;
import java.util.Set;

public class n_2 {
    public final Set<t8.a_2> a = new HashSet<>();
    public Set<Object> b;
}
