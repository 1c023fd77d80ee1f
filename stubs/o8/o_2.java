// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 4).
package o8;

public class o_2 {
    public static final t8.a_2 d = () -> null;

    public a9.b_2 a;
    public t8.a_2 b = d;
}
