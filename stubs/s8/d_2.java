// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java f).
package s8;

public class d_2 {
}
