// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 3 and callback/DispatchCallback.java d).
package z9;

public class g_2 {
    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
