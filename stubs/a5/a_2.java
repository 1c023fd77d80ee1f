// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java d).
package a5;

public class a_2 {
}
