// Stand-in for Google Mobile Ads: a banner view (AdView). Loading shows a plain "Ad" placeholder.
package adsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BannerView extends FrameLayout {
    public BannerSize adSize;
    public String adUnitId;
    public AdListener adListener;

    public BannerView(Context context) {
        super(context);
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads on the main looper: the placeholder is shown and the listener set by then is told. */
    public void loadAd(AdLoadRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener listener = adListener;
            // Like the real SDK, a banner needs its size and unit id (code 1 = invalid request).
            if (adSize == null || adUnitId == null || adUnitId.isEmpty() || request == null) {
                if (listener != null) listener.onAdFailedToLoad(1);
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            int h = adSize.height > 0 ? adSize.height : adSize.maxHeight > 0 ? adSize.maxHeight : 50;
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setTextColor(Color.DKGRAY);
            placeholder.setBackgroundColor(Color.LTGRAY);
            removeAllViews();
            addView(placeholder, new LayoutParams(adSize.width > 0 ? Math.round(adSize.width * density)
                    : ViewGroup.LayoutParams.MATCH_PARENT, Math.round(h * density), Gravity.CENTER));
            if (listener != null) listener.onAdLoaded();
        });
    }
}
