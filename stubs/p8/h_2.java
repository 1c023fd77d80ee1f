// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 7).
package p8;

public interface h_2 {
    void j(Object value);

    void k(Exception exception);
}
