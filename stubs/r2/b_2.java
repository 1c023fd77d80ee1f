// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 8).
package r2;

public interface b_2 {
    void e(y2.k_2 key, boolean flag);
}
