// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 8).
package y2;

public class k_2 {
}
