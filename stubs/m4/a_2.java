// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java f).
package m4;

public interface a_2 {
    Object a(Class<?> type);

    Object b(o8.q_2 key);

    Object e(o8.q_2 key);

    Object f(Class<?> type);
}
