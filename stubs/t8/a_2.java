// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java cases 4 and 5).
package t8;

public interface a_2 {
    Object get();
}
