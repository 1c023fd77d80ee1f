// Stand-in for the Play in-app review service: one review-flow request, run on the connector's handler.
// No Play Store UI exists here, so the service's answer is always a no-op token; a request that
// throws fails failureSource instead.
package playcore;

import android.os.Bundle;

import review.ReviewRequestCallback;
import tasks.TaskSource;

public class ServiceRequestTask implements Runnable {
    private final TaskSource failureSource;
    private final ReviewRequestCallback callback;

    public ServiceRequestTask(ServiceConnector connector, TaskSource failureSource, TaskSource resultSource,
            ReviewRequestCallback callback) {
        // resultSource is the one the callback completes.
        this.failureSource = failureSource;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            Bundle answer = new Bundle();
            answer.putBoolean("is_review_no_op", true);
            this.callback.onReviewFlowInfo(answer);
        } catch (RuntimeException e) {
            this.failureSource.task.setException(e);
        }
    }
}
