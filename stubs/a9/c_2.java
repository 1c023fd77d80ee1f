// Compile-only stand-in for a library-internal type that the app does not call (c/a0_2.java f).
package a9;

public class c_2 {
}
