// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java f).
package o8;

public interface d_2 {
    Object f(m4.a_2 container);
}
