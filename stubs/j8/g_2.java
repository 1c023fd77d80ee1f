// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java f).
package j8;

public interface g_2 {
    Object c();
}
