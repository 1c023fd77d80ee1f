package app.wallpaper.ui;

import com.google.android.gms.internal.ads.wp;

import interstitial.LoadCallback;

// Keeps the loaded interstitial in the adapter, where every 10th image tap shows it.
public final class InterstitialCallback extends LoadCallback {
    public final ImageListAdapter adapter;

    public InterstitialCallback(ImageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onAdLoaded(wp ad) {
        adapter.interstitialAd = ad;
    }
}
