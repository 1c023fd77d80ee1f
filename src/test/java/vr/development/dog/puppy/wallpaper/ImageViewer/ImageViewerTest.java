/*
 * Drives the full-screen image viewer with two drawable PNGs served from the source tree as file:
 * URLs. overlay builds a ViewerOverlay on a plain Activity for one image and gives it the
 * two-image list. waitFor idles the main looper until a condition holds, because wallpaper and
 * share work finish on other threads. The tests cover opening from the grid, favorites, setting
 * the wallpaper and saving the restart keys, sharing, and reopening the viewer in a new
 * MainActivity.
 */
package vr.development.dog.puppy.wallpaper.ImageViewer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import app.wallpaper.ui.ClickHandler;
import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import app.wallpaper.ui.ImageListAdapter;
import vr.development.dog.puppy.wallpaper.MainActivity;
import vr.development.dog.puppy.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    /**
     * JUnit makes a new test object for each test, so each test gets a new Activity.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * These paths are relative to the working directory, so the tests must run from the module
     * root.
     */
    String dir = "file:src/main/res/drawable/", a = dir + "no_fav.png", b = dir + "no_internet.png";

    ViewerOverlay overlay(String url, String user) {
        var overlay = new ViewerOverlay(activity);
        // The profile link is built from the user name, as the restart keys below show.
        overlay.setUrls(new ImageItem(url, user, "https://pix.example/" + user, 0));
        overlay.setFullImageList(new ArrayList<>(List.of(a, b)));
        return overlay;
    }

    void waitFor(Supplier<Boolean> done) throws Exception {
        // Allows up to 400 rounds of 10 ms, about four seconds, and then asserts so a timeout
        // fails the test.
        for (int i = 0; i < 400 && !done.get(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.get());
    }

    @Test
    public void opensOnTappedImageAndFollowsSwipes() {
        // No RecyclerView is passed; the test taps through ClickHandler directly.
        var adapter = new ImageListAdapter(new ArrayList<>(List.of(new ImageItem(a, "ann", "", 0), new ImageItem(b, "bob", "", 0))),
                activity, null);
        // The tap passes position 0 but URL b, and the viewer opens on page 1, so the page is
        // found from the URL.
        new ClickHandler(0, adapter, b).onClick(null);
        assertTrue(adapter.viewer.dialog.isShowing());
        assertEquals(1, adapter.viewer.viewPager.getCurrentItem());
        assertEquals("bob", adapter.viewerController.userNameView.getText().toString());
        // Turning the page updates the user name shown by the controller.
        adapter.viewer.viewPager.setCurrentItem(0);
        assertEquals("ann", adapter.viewerController.userNameView.getText().toString());
    }

    @Test
    public void heartAddsAndRemovesFavorite() {
        var overlay = overlay(a, "ann");
        var store = new FavoritesStore(activity);
        // A first tap saves the image and switches to the filled icon; a second tap removes it
        // again.
        overlay.heartView.performClick();
        assertTrue(store.isFavorite(a));
        assertEquals(R.drawable.ic_favorited, overlay.favIcon);
        overlay.heartView.performClick();
        assertFalse(store.isFavorite(a));
        assertEquals(R.drawable.ic_favorite, overlay.favIcon);
    }

    @Test
    public void setWallpaperOnBothSetsBothScreensAndSavesRestartKeys() throws Exception {
        var overlay = overlay(b, "bob");
        // Scroll position 1 is saved later as forced_scroll_pos.
        overlay.setCurrentScrollPosition(1);
        overlay.setButton.performClick();
        // Checking id 3 picks the option that sets both screens, as the same bitmap on FLAG_SYSTEM
        // and FLAG_LOCK shows.
        overlay.modeGroup.check(3);
        overlay.applyButton.performClick();
        waitFor(() -> "Wallpaper set successfully!".equals(ShadowToast.getTextOfLatestToast()));
        var wallpapers = shadowOf(WallpaperManager.getInstance(activity));
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM));
        // The same bitmap object serves both flags, so it was applied once with both set.
        assertSame(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM), wallpapers.getBitmap(WallpaperManager.FLAG_LOCK));
        assertFalse(overlay.wallpaperDialog.isShowing());
        var prefs = activity.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE);
        assertEquals(b, prefs.getString("saved_img_url", null));
        // The image list is saved as one string joined with ###.
        assertEquals(a + "###" + b, prefs.getString("saved_img_list", null));
        assertEquals("bob", prefs.getString("saved_user_name", null));
        assertEquals("https://pix.example/bob", prefs.getString("saved_pix_link", null));
        assertEquals(1, prefs.getInt("forced_scroll_pos", -1));
        // The overlay was not opened from favorites, so from_favorites is saved as false.
        assertFalse(prefs.getBoolean("from_favorites", false));
    }

    @Test
    public void shareStartsChooserWithPngContentUri() throws Exception {
        overlay(a, "ann").shareButton.performClick();
        // Sharing writes a file first on another thread, so the test waits until an activity has
        // been started.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        var started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, started.getAction());
        Intent send = started.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/png", send.getType());
        assertEquals("content", uri.getScheme());
        // The content URI comes from the app's fileprovider authority, the package name followed
        // by .fileprovider.
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(".png"));
    }

    @Test
    public void newMainActivityReopensSavedImage() {
        var prefs = activity.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE);
        // Saved keys like these, without a scroll position, make the next MainActivity reopen the
        // viewer.
        prefs.edit().putString("saved_img_url", b).putString("saved_img_list", a + "###" + b).putString("saved_user_name", "bob").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup root = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // The viewer opens on b, which is index 1 of the saved list a###b.
        assertEquals(1, ((ViewPager) root.getChildAt(0)).getCurrentItem());
        assertEquals("bob", ((ViewerOverlay) root.getChildAt(1)).userNameView.getText().toString());
        // The saved URL is cleared once it has been used.
        assertNull(prefs.getString("saved_img_url", null));
    }
}
