// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 0).
package h;

public class i {
    public Registry u;

    public interface Registry {
        void a(Object observer);
    }
}
