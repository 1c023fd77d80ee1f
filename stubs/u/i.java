// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java q).
package u;

public class i {
}
