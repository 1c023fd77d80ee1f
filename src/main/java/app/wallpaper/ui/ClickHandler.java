/*
 * Handles taps for both the image list and the full-screen viewer overlay, choosing a branch by
 * the action code it was built with. Action 0 takes an ImageListAdapter target and the tapped URL.
 * It advances the adapter's tap and review counters, may show its interstitial or start the review
 * flow, then rebuilds the adapter's URL list and opens a ViewerBuilder on the tapped image. Any
 * other action takes a ViewerOverlay target and a Dialog. It counts taps in ViewerOverlay's static
 * counter, may show the shared interstitial in place of the action, starts an ad load when none is
 * held or loading, and otherwise runs the overlay's selected action.
 */
package app.wallpaper.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import common.ObjectPair;
import interstitial.InterstitialAd;
import review.ReviewResultReceiver;
import review.ReviewToken;
import review.ReviewTokenImpl;
import tasks.PendingTask;
import tasks.TaskSource;
import tasks.Tasks;
import viewerbind.ImageBinder;

import java.util.ArrayList;

import vr.development.dog.puppy.wallpaper.ImageViewer.OverlayAdCallback;
import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerBuilder;
import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerOverlay;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Only 0 selects the list-tap branch; every other value takes the overlay branch.
     */
    public final int action;
    /**
     * Its runtime type depends on action: an ImageListAdapter for 0, a ViewerOverlay otherwise. A
     * mismatch fails with ClassCastException on the first tap.
     */
    public final Object target;
    public final Object argument;

    public ClickHandler(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ImageListAdapter imageListAdapter = (ImageListAdapter) this.target;
                String str = (String) this.argument;
                Context context = imageListAdapter.context;
                // The counter is stored before the check, so taps still count while no ad is
                // loaded. The tenth tap with an ad present shows it and resets to 0. Without an ad
                // the count keeps rising, and the first tap after one arrives shows it.
                int clicks = imageListAdapter.clickCount + 1;
                imageListAdapter.clickCount = clicks;
                InterstitialAd interstitial = imageListAdapter.interstitialAd;
                if (interstitial != null && clicks >= imageListAdapter.interstitialInterval) {
                    interstitial.show((Activity) context);
                    imageListAdapter.clickCount = 0;
                }
                // Nothing in this method resets reviewCount, so it stays at or above
                // reviewInterval (7) after the seventh tap.
                int reviews = imageListAdapter.reviewCount + 1;
                imageListAdapter.reviewCount = reviews;
                ReviewToken reviewToken = imageListAdapter.reviewManager;
                if (reviewToken != null && reviews >= imageListAdapter.reviewInterval) {
                    ObjectPair reviewHelper = imageListAdapter.reviewHelper;
                    Activity activity = (Activity) context;
                    ReviewTokenImpl tokenImpl = (ReviewTokenImpl) reviewToken;
                    PendingTask reviewTask;
                    // A no-op token gives an already-completed task with a null result, so the
                    // completion listener still runs without any dialog.
                    if (tokenImpl.noOp) {
                        reviewTask = Tasks.forResult(null);
                    } else {
                        // The wrapper activity gets the confirmation intent, the current system UI
                        // visibility flags and a receiver that completes taskSource.
                        Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                        intent.putExtra("confirmation_intent", tokenImpl.confirmationIntent);
                        intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                        TaskSource taskSource = new TaskSource();
                        // reviewHelper is filled by requestReview; its second element must be a
                        // Handler on which the receiver reports the result.
                        Handler handler = (Handler) reviewHelper.second;
                        intent.putExtra("result_receiver", new ReviewResultReceiver(handler, taskSource));
                        activity.startActivity(intent);
                        reviewTask = taskSource.task;
                    }
                    reviewTask.addListener(new ReviewCompleteListener(imageListAdapter, 1));
                }
                // The shared imageUrls list is cleared and refilled with ImageItem URLs in list
                // order, skipping banner, error and loading rows. Viewer page indices therefore
                // differ from adapter positions whenever such rows come earlier.
                ArrayList arrayList = imageListAdapter.imageUrls;
                if (imageListAdapter.items != null) {
                    arrayList.clear();
                    for (Object obj : imageListAdapter.items) {
                        if (obj instanceof ImageItem) {
                            arrayList.add(((ImageItem) obj).url);
                        }
                    }
                    // A new overlay is made for every tap and kept on the adapter so ViewerBridge
                    // can update it on page changes.
                    imageListAdapter.viewerController = new ViewerOverlay(context);
                    ViewerBuilder builder = new ViewerBuilder(context, arrayList);
                    imageListAdapter.viewer = builder;
                    builder.swipeDismiss = false;
                    builder.pageChangeListener = new ViewerBridge(imageListAdapter);
                    builder.imageLoader = new ImageBinder(6, imageListAdapter);
                    // The URL comes from a bound ImageItem, so it is normally present. If the same
                    // URL appears twice, the viewer opens on its first copy.
                    builder.startPosition = arrayList.indexOf(str);
                    builder.overlayView = imageListAdapter.viewerController;
                    builder.show();
                }
                break;
            default:
                ViewerOverlay overlay = (ViewerOverlay) this.target;
                Dialog dialog = (Dialog) this.argument;
                Context overlayContext = overlay.context;
                // previousClicks is the count before this tap; the counter is static, so every
                // overlay shares it.
                int previousClicks = ViewerOverlay.clickCount;
                // The first tap never shows an ad. Later taps test previousClicks-1 against 5, so
                // taps 2, 7, 12 and so on (previousClicks 1, 6, 11) show the ad when one is
                // loaded.
                if ((ViewerOverlay.clickCount = previousClicks + 1) > 1) {
                    previousClicks--;
                    if (previousClicks % 5 == 0) {
                        InterstitialAd overlayAd = ViewerOverlay.interstitialAd;
                        if (overlayAd != null && overlayContext instanceof Activity) {
                            // The method returns without running the selected action;
                            // OverlayAdCallback receives the overlay and dialog for whatever
                            // follows the ad.
                            overlayAd.setFullScreenContentCallback(new OverlayAdCallback(overlay, dialog));
                            ViewerOverlay.interstitialAd.show((Activity) overlayContext);
                            return;
                        }
                    }
                }
                // This runs on every non-ad tap, so a missing ad is requested again unless a load
                // is already in progress.
                if (ViewerOverlay.interstitialAd == null && !ViewerOverlay.adLoading) {
                    overlay.loadInterstitial();
                }
                // Runs the chosen action on the URL of the overlay's current image, passing the
                // dialog along.
                overlay.handleAction(overlay.currentImage.url, overlay.selectedAction, dialog);
                break;
        }
    }
}
