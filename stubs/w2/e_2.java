// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java default case).
package w2;

public class e_2 {
    public Object e;
}
