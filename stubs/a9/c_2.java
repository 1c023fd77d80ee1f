// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java f).
package a9;

public class c_2 {
}
