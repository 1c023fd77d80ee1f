// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java e).
package p0;

public class p1_2 {
    public m1_2 a;
}
