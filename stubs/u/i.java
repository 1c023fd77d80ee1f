// Compile-only stand-in for a library-internal type that the app does not call (c/a0_2.java q).
package u;

public class i {
}
