// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 9).
package r2;

public class j_2 {
}
