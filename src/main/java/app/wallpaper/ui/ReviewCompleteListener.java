/*
 * Writes adapter.reviewManager from a finished task: kind 0 stores the successful result cast to
 * ReviewToken, and any other outcome stores null.
 */
package app.wallpaper.ui;

import review.ReviewToken;
import tasks.CompleteListener;
import tasks.PendingTask;

/**
 * Kind 0: the token request finished; the adapter keeps the token, or none when it failed (no Play
 * Store). Kind 1: the review flow finished; the token is dropped, so the flow runs once per grid.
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
        // Only a successful kind 0 keeps a token; a failed kind 0 and every kind 1 completion
        // clear it.
        if (kind == 0 && task.isSuccessful()) {
            adapter.reviewManager = (ReviewToken) task.getResult();
        } else {
            adapter.reviewManager = null;
        }
    }
}
