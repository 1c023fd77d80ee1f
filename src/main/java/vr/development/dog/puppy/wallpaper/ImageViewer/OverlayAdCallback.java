package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.app.Dialog;

import interstitial.FullScreenCallback;

/**
 * Set on the interstitial that ClickHandler shows before an overlay action; the action runs when
 * the ad closes (or could not be shown).
 */
public final class OverlayAdCallback extends FullScreenCallback {
    public final ViewerOverlay overlay;
    public final Dialog dialog;

    public OverlayAdCallback(ViewerOverlay overlay, Dialog dialog) {
        this.overlay = overlay;
        this.dialog = dialog;
    }

    @Override
    public void onAdShowed() {
        // A shown interstitial cannot be shown again.
        ViewerOverlay.interstitialAd = null;
    }

    @Override
    public void onAdDismissed() {
        ViewerOverlay.interstitialAd = null;
        overlay.loadInterstitial();
        overlay.handleAction(overlay.currentImage.url, overlay.selectedAction, dialog);
    }

    @Override
    public void onAdFailedToShow(int code) {
        ViewerOverlay.interstitialAd = null;
        overlay.handleAction(overlay.currentImage.url, overlay.selectedAction, dialog);
    }
}
