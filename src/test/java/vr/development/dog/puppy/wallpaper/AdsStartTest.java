package vr.development.dog.puppy.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.a3_2;

import adsdk.BannerView;
import consent.ConsentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    // onCreate posts StartupTask(activity, 1); setup() runs it.
    static MainActivity started() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.adsStarted.get() && MobileAds.initialized);
        return activity;
    }

    @Test
    public void consentUpdateStartsAdsOnce() throws Exception {
        MainActivity activity = started();
        assertSame(ConsentHelper.instance, activity.pendingCallback);
        a3_2 info = (a3_2) activity.pendingCallback.consentInformation;
        assertTrue(info.a());
        assertEquals(0, MobileAds.requestConfiguration.testDeviceIds.size());
        // A second consent-complete step does not start the ads again.
        MobileAds.b(null);
        new c.a0_2(9, activity).b(null);
        assertNull(MobileAds.requestConfiguration);
    }

    @Test
    public void drawerBannerLandsInAdLayout() throws Exception {
        MainActivity activity = started();
        ShadowLooper.idleMainLooper();
        ViewGroup adLayout = activity.navigationView.getHeaderView(0).findViewById(R.id.adlayout);
        BannerView banner = (BannerView) adLayout.getChildAt(adLayout.getChildCount() - 1);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }
}
