/*
 * Checks the start of consent and ads in MainActivity. started builds the activity and then waits,
 * idling the main looper, until both activity.adsStarted and MobileAds.initialized are true, since
 * consent and ads finish on other threads. One test checks that ads start only once; the other
 * checks that the navigation header's ad layout holds a banner.
 */
package vr.development.dog.puppy.wallpaper;

import static org.junit.Assert.*;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.ConsentInformation;

import adsdk.BannerView;
import consent.ConsentHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdsStartTest {

    // Consent and ads finish on other threads.
    static MainActivity started() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for up to 500 rounds of 10 ms, about five seconds, before the assert below reports
        // a timeout.
        for (int i = 0; i < 500 && !(activity.adsStarted.get() && MobileAds.initialized); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertTrue(activity.adsStarted.get() && MobileAds.initialized);
        return activity;
    }

    @Test
    public void consentUpdateStartsAdsOnce() throws Exception {
        MainActivity activity = started();
        // The activity keeps the shared ConsentHelper instance as its pending callback.
        assertSame(ConsentHelper.instance, activity.pendingCallback);
        assertTrue(((ConsentInformation) activity.pendingCallback.consentInformation).canRequestAds());
        // Ads start with an empty test device list.
        assertEquals(0, MobileAds.requestConfiguration.testDeviceIds.size());
        // Ads start only once.
        MobileAds.setRequestConfiguration(null);
        // Delivers a second consent-gathered event to the activity.
        new callback.DispatchCallback(9, activity).onConsentGathered(null);
        assertNull(MobileAds.requestConfiguration);
    }

    @Test
    public void drawerBannerLandsInAdLayout() throws Exception {
        MainActivity activity = started();
        ViewGroup adLayout = activity.navigationView.getHeaderView(0).findViewById(R.id.adlayout);
        // The banner is the first child of the ad layout in the drawer's first header view.
        BannerView banner = (BannerView) adLayout.getChildAt(0);
        // The banner shows the text Ad in its first child.
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());
    }
}
