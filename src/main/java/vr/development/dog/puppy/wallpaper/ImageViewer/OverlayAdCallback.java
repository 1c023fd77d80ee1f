/*
 * Ties an interstitial to the overlay action the user chose. The shared static interstitialAd is
 * cleared once the ad shows, and again when the ad ends or fails to show, so each ad is shown at
 * most once. The chosen action then runs with the overlay's current url, its selected flags and
 * the dialog.
 */
package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.app.Dialog;

import interstitial.FullScreenCallback;

/** The overlay action shown behind an interstitial runs when the ad closes or fails to show. */
public final class OverlayAdCallback extends FullScreenCallback {
    public final ViewerOverlay overlay;
    public final Dialog dialog;

    public OverlayAdCallback(ViewerOverlay overlay, Dialog dialog) {
        this.overlay = overlay;
        this.dialog = dialog;
    }

    @Override
    public void onAdShowed() {
        ViewerOverlay.interstitialAd = null;
    }

    @Override
    public void onAdDismissed() {
        runAction();
        // A new ad is requested only after one was actually shown; a failed show does not reload.
        overlay.loadInterstitial();
    }

    @Override
    public void onAdFailedToShow(int code) {
        runAction();
    }

    private void runAction() {
        // Cleared again for the failure path, where onAdShowed never ran.
        ViewerOverlay.interstitialAd = null;
        overlay.handleAction(overlay.currentImage.url, overlay.selectedAction, dialog);
    }
}
