// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 3).
package m4;

public class k_2 {
}
