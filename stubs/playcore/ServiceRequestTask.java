// Stand-in for the Play in-app review service: one review-flow request, run on the connector's handler.
package playcore;

import review.ReviewRequestCallback;
import tasks.TaskSource;

public class ServiceRequestTask implements Runnable {
    private final ReviewRequestCallback callback;

    public ServiceRequestTask(ServiceConnector connector, TaskSource failureSource, TaskSource resultSource,
            ReviewRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onReviewFlowInfo();
    }
}
