// Stand-in for the Play in-app review service: forResult(result) gives a task already completed
// with it.
package tasks;

public final class Tasks {
    public static PendingTask forResult(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }
}
