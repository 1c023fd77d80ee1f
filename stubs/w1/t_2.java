// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java cases 2 and 17).
package w1;

public interface t_2 {
    void a();
}
