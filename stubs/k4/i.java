// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 9).
package k4;

public interface i {
    void D(r2.j_2 item, int kind);
}
