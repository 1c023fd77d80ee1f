// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java e).
package s0;

public class c_2 {
    public h0.d_2 c;
    public h0.d_2 d;

    public void c() {
    }
}
