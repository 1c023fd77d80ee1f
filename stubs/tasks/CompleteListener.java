// Stand-in for the Play in-app review service: told when a PendingTask completes, on the main thread.
package tasks;

public interface CompleteListener {
    void onComplete(PendingTask task);
}
