// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 0).
package c;

public class f {
    public f(c0_2 dispatcher, h.i host) {
    }
}
