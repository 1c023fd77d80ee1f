// Stand-in for the Play in-app review service: receives the service's answer to a review-flow request
// and completes requestSource (the request the client tracks) and resultSource (the caller's) with a
// token; the app passes the same source for both.
package review;

import android.app.PendingIntent;
import android.os.Bundle;

import tasks.TaskSource;

public class ReviewRequestCallback {
    public final ReviewClient client;
    public final TaskSource requestSource;
    public final TaskSource resultSource;

    public ReviewRequestCallback(ReviewClient client, TaskSource requestSource, TaskSource resultSource) {
        this.client = client;
        this.requestSource = requestSource;
        this.resultSource = resultSource;
    }

    public void onReviewFlowInfo(Bundle answer) {
        ReviewClient.LOGGER.log("onGetLaunchReviewFlowInfo", new Object[0]);
        ReviewToken token = new ReviewTokenImpl((PendingIntent) answer.getParcelable("confirmation_intent"),
                answer.getBoolean("is_review_no_op"));
        this.requestSource.task.setResult(token);
        this.resultSource.task.setResult(token);
    }
}
