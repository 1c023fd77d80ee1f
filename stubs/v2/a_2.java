// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java default case).
package v2;

public interface a_2 {
    void a(Object value);
}
