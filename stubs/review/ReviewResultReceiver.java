// Stand-in for the Play in-app review service: receives the end of the review flow from the Play Store
// dialog activity and completes the task source.
package review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import tasks.TaskSource;

public class ReviewResultReceiver extends ResultReceiver {
    public final TaskSource taskSource;

    public ReviewResultReceiver(Handler handler, TaskSource taskSource) {
        super(handler);
        this.taskSource = taskSource;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        taskSource.task.setResult(null);
    }
}
