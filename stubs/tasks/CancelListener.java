// Stand-in for the Play in-app review service: told that a task was canceled.
package tasks;

public interface CancelListener {
    void onCanceled();
}
