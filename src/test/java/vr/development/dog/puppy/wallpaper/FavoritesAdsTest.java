/*
 * Opens the favorites screen of HelperActivity with twelve saved favorites and checks its ads.
 * Banner rows are mixed into activity.items and filled by a chain that starts three seconds after
 * setup. The adapter shows its interstitial ad on every tenth tap and resets its tap counter when
 * it does.
 */
package vr.development.dog.puppy.wallpaper;

import static org.junit.Assert.*;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import adsdk.BannerView;
import app.wallpaper.ui.ClickHandler;
import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import app.wallpaper.ui.ImageListAdapter;
import interstitial.FullScreenCallback;

@RunWith(RobolectricTestRunner.class)
public class FavoritesAdsTest {
    HelperActivity activity;

    @Before
    public void openFavorites() {
        // Twelve favorites are enough rows for at least two banner rows to appear among them.
        FavoritesStore store = new FavoritesStore(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 12; i++) {
            store.add(new ImageItem("https://img.test/" + i + ".jpg", "user", "", 0));
        }
        // The toWhere extra makes HelperActivity open the favorites list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelperActivity.class).putExtra("toWhere", "toFavorite");
        activity = Robolectric.buildActivity(HelperActivity.class, intent).setup().get();
    }

    @Test
    public void bannerRowsFillInTurn() {
        // Counts the BannerView rows in the list, not their views on screen.
        assertTrue(activity.items.stream().filter(o -> o instanceof BannerView).count() >= 2);
        // The banner chain starts 3 s after setup.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // After the chain has run, every banner holds exactly one child view.
        for (Object o : activity.items) {
            if (o instanceof BannerView) assertEquals(1, ((BannerView) o).getChildCount());
        }
    }

    @Test
    public void interstitialShownOnTenthTap() {
        ImageListAdapter adapter = (ImageListAdapter) activity.recyclerView.getAdapter();
        // The interstitial is loaded by setup, so it is ready before any tap.
        assertNotNull(adapter.interstitialAd);
        // A one-element array lets the anonymous callback change the count.
        int[] shown = {0};
        adapter.interstitialAd.setFullScreenContentCallback(new FullScreenCallback() {
            @Override public void onAdShowed() { shown[0]++; }
        });
        ClickHandler tap = new ClickHandler(0, adapter, "https://img.test/0.jpg");
        // Starting at 8, the first tap makes 9 and shows nothing; the second makes 10, shows the
        // ad and resets the counter to 0.
        adapter.clickCount = 8;
        tap.onClick(null);
        assertEquals(0, shown[0]);
        tap.onClick(null);
        assertEquals(1, shown[0]);
        assertEquals(0, adapter.clickCount);
    }
}
