/*
 * Stores the interstitial the ad SDK delivers in the adapter's interstitialAd field, replacing any
 * earlier one; nothing else happens on load.
 */
package app.wallpaper.ui;

import interstitial.InterstitialAd;
import interstitial.LoadCallback;

// Keeps the loaded interstitial in the adapter, where every 10th image tap shows it.
public final class InterstitialCallback extends LoadCallback {
    public final ImageListAdapter adapter;

    public InterstitialCallback(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(InterstitialAd ad) {
        adapter.interstitialAd = ad;
    }
}
