package com.google.android.gms.internal.ads;

import android.util.Log;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import adsdk.AdListener;
import adsdk.BannerView;

import vr.development.dog.puppy.wallpaper.MainActivity;

/**
 * Listener of the drawer banner: once loaded, the banner is put into the header's ad layout.
 */
public final class gf0 extends AdListener {
    public final MainActivity activity;
    public final BannerView bannerView;
    public final ConstraintLayout adLayout;

    public gf0(MainActivity activity, BannerView bannerView, ConstraintLayout adLayout) {
        this.activity = activity;
        this.bannerView = bannerView;
        this.adLayout = adLayout;
    }

    @Override
    public final void onAdLoaded() {
        // No header layout, or the activity is going away: the banner is not shown.
        if (adLayout == null || activity.isFinishing()) {
            return;
        }
        ViewGroup parent = (ViewGroup) bannerView.getParent();
        if (parent == adLayout) {
            return;
        }
        // A View can have only one parent, so the banner leaves any old one first.
        if (parent != null) {
            parent.removeView(bannerView);
        }
        adLayout.addView(bannerView);
    }

    @Override
    public final void onAdFailedToLoad(int code) {
        Log.w("MyActivity", "Drawer banner failed to load: " + code);
    }
}
