// Stand-in for the Play in-app review service: receives the service's answer to a review-flow request
// and completes the caller's task with a no-op token (the app passes one source as both).
package review;

import tasks.TaskSource;

public class ReviewRequestCallback {
    public final TaskSource resultSource;

    public ReviewRequestCallback(ReviewClient client, TaskSource requestSource, TaskSource resultSource) {
        this.resultSource = resultSource;
    }

    public void onReviewFlowInfo() {
        resultSource.task.setResult(new ReviewTokenImpl());
    }
}
