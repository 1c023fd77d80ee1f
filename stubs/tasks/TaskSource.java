// Stand-in for the Play in-app review service: the producer side of a PendingTask; whoever holds it completes task.
package tasks;

public class TaskSource {
    public final PendingTask task = new PendingTask();
}
