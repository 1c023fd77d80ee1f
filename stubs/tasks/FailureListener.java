// Stand-in for the Play in-app review service: told a task's failure.
package tasks;

public interface FailureListener {
    void onFailure(Exception exception);
}
