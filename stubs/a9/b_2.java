// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 4).
package a9;

public interface b_2 {
    void a(t8.a_2 provider);
}
