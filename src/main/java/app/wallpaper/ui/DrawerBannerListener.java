/*
 * Adds the banner view to the ad layout once the ad SDK reports the banner loaded. The activity
 * argument is only accepted, not kept, so this listener holds just the banner and its layout.
 */
package app.wallpaper.ui;

import androidx.constraintlayout.widget.ConstraintLayout;

import adsdk.AdListener;
import adsdk.BannerView;

import vr.development.dog.puppy.wallpaper.MainActivity;

// Listener of the drawer banner: once loaded, the banner is put into the header's ad layout.
public final class DrawerBannerListener extends AdListener {
    public final BannerView bannerView;
    public final ConstraintLayout adLayout;

    public DrawerBannerListener(MainActivity activity, BannerView bannerView, ConstraintLayout adLayout) {
        this.bannerView = bannerView;
        this.adLayout = adLayout;
    }

    @Override
    public final void onAdLoaded() {
        adLayout.addView(bannerView);
    }
}
