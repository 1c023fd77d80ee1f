// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 7).
package k4;

public class o_2 {
    public Object v;
}
