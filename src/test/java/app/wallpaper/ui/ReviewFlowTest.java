/*
 * Drives the in-app review counter through taps on an ImageListAdapter built over a real
 * MainActivity. openGrid builds a one-image adapter, can register the Play Store package, and
 * drains both the review thread's looper and the main looper, so the token request has finished
 * before any tap. Each tap goes through ClickHandler and then idles the main looper, so posted
 * work runs before the asserts read reviewManager and reviewCount.
 */
package app.wallpaper.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

import playcore.ServiceConnector;
import vr.development.dog.puppy.wallpaper.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class ReviewFlowTest {
    static final String URL = "https://img.test/1.jpg";

    private ImageListAdapter openGrid(boolean playStore) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (playStore) {
            // Without this package the token request keeps nothing, as the second test asserts.
            shadowOf(activity.getPackageManager()).addPackage("com.android.vending");
        }
        ArrayList items = new ArrayList();
        items.add(new ImageItem(URL, "user", "", 0));
        ImageListAdapter adapter = new ImageListAdapter(items, activity, new RecyclerView(activity));
        // The token request runs on the review thread.
        shadowOf(new ServiceConnector().handler().getLooper()).idle();
        // Drains whatever the review thread posted back to the main thread.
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
        Object token = adapter.reviewManager;
        assertNotNull(token);
        for (int i = 0; i < 6; i++) {
            tap(adapter);
        }
        // Six taps leave the same token in place; the seventh consumes it and sets reviewManager
        // to null, and the five taps after that never bring it back.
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
        // Taps are still counted when no review can run, so ten taps give reviewCount 10.
        assertEquals(10, adapter.reviewCount);
    }
}
