// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java q).
package ia;

public interface a0_2 extends d1_2 {
}
