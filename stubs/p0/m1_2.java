// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java e).
package p0;

public interface m1_2 {
    h0.d_2 f(int typeMask);

    h0.d_2 g(int typeMask);
}
