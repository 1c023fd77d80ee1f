// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java q).
package ia;

public class j_2 {
    public j_2(int kind, o1.a_2 handler) {
    }
}
