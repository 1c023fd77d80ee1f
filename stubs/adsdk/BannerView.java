// Stand-in for Google Mobile Ads: a banner view (AdView). Loading shows a plain "Ad" placeholder.
package adsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    public AdListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here, as is the ad unit id below, unlike AdView, which needs both before
     * it loads.
     */
    public void setAdSize(BannerSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads on the main looper, so a listener set just after the call is told too. */
    public void loadAd(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            removeAllViews();
            addView(placeholder);
            adListener.onAdLoaded();
        });
    }
}
