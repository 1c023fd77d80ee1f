// Compile-only stand-in for a library-internal type that the app does not call (c/a0_2.java f).
package s8;

public class d_2 {
}
