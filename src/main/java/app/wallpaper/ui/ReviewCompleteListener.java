package app.wallpaper.ui;

import review.ReviewToken;
import tasks.CompleteListener;
import tasks.PendingTask;

/**
 * Kind 0: the review token request finished; the adapter keeps the token as reviewManager, or none
 * when the request failed (no Play Store). Kind 1: the review flow finished; reviewManager is
 * cleared, so the flow runs once per grid.
 */
public final class ReviewCompleteListener implements CompleteListener {
    public final ImageListAdapter adapter;
    public final int kind;

    public ReviewCompleteListener(ImageListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onComplete(PendingTask task) {
        if (this.kind == 0 && task.isSuccessful()) {
            this.adapter.reviewManager = (ReviewToken) task.getResult();
        } else {
            this.adapter.reviewManager = null;
        }
    }
}
