// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java d).
package f2;

public interface c_2 {
}
