// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java f).
package o8;

public class q_2 {
    public static q_2 a(Class<?> type) {
        return new q_2();
    }
}
