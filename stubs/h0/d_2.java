// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java e).
package h0;

public class d_2 {
    public static d_2 b(d_2 first, d_2 second) {
        throw new UnsupportedOperationException();
    }
}
