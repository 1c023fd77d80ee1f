package app.wallpaper.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import playcore.ServiceConnector;
import review.ReviewClient;
import review.ReviewToken;
import vr.development.dog.puppy.wallpaper.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ReviewFlowTest {
    static final String URL = "https://img.test/1.jpg";

    private ImageListAdapter openGrid(boolean playStore) {
        if (playStore) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.android.vending";
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList items = new ArrayList();
        items.add(new ImageItem(URL, "user", "", 0));
        items.add(new ImageItem("https://img.test/2.jpg", "user", "", 0));
        ImageListAdapter adapter = new ImageListAdapter(items, activity, new RecyclerView(activity));
        // The token request runs on the review connector's thread; its listener on the main one.
        ServiceConnector connector = ((ReviewClient) adapter.reviewHelper.first).connector;
        if (connector != null) {
            shadowOf(connector.handler().getLooper()).idle();
        }
        ShadowLooper.idleMainLooper();
        return adapter;
    }

    private void tap(ImageListAdapter adapter) {
        new ClickHandler(0, adapter, URL).onClick(null);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void seventhTapRunsTheReviewFlowOnce() {
        ImageListAdapter adapter = openGrid(true);
        ReviewToken token = adapter.reviewManager;
        assertNotNull(token);
        for (int i = 0; i < 6; i++) {
            tap(adapter);
        }
        assertSame(token, adapter.reviewManager);
        tap(adapter);
        assertNull(adapter.reviewManager);
        for (int i = 0; i < 5; i++) {
            tap(adapter);
            assertNull(adapter.reviewManager);
        }
    }

    @Test
    public void withoutPlayStoreNoTokenIsKeptAndTapsNeverReview() {
        ImageListAdapter adapter = openGrid(false);
        assertNull(adapter.reviewManager);
        for (int i = 0; i < 10; i++) {
            tap(adapter);
            assertNull(adapter.reviewManager);
        }
        assertEquals(10, adapter.reviewCount);
    }
}
