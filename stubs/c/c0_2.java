// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 0).
package c;

public class c0_2 {
}
