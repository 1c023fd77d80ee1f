// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java q).
package ia;

public interface d1_2 {
    void J(boolean flag, j_2 handler);
}
