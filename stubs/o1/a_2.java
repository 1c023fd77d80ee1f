// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java q).
package o1;

public class a_2 {
    public a_2(int kind, u.i completer, ia.d1_2 deferred) {
    }
}
