package vr.development.dog.puppy.wallpaper.ImageViewer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import app.wallpaper.ui.ClickHandler;
import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import app.wallpaper.ui.ImageListAdapter;
import vr.development.dog.puppy.wallpaper.MainActivity;
import vr.development.dog.puppy.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    Activity activity;
    String a, b;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        a = png("a");
        b = png("b");
        ViewerOverlay.clickCount = 0;
    }

    String png(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return Uri.fromFile(file).toString();
    }

    ViewerOverlay overlay(String url, String user) {
        ViewerOverlay overlay = new ViewerOverlay(activity);
        overlay.setUrls(new ImageItem(url, user, "https://pix.example/" + user, 0));
        overlay.setFullImageList(new ArrayList<>(List.of(a, b)));
        return overlay;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        boolean ok = false;
        for (int i = 0; i < 400 && !(ok = done.getAsBoolean()); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ok);
    }

    @Test
    public void opensOnTappedImageAndFollowsSwipes() {
        ArrayList items = new ArrayList<>(List.of(new ImageItem(a, "ann", "p1", 0), new ImageItem(b, "bob", "p2", 0)));
        ImageListAdapter adapter = new ImageListAdapter(items, activity, new RecyclerView(activity));
        new ClickHandler(0, adapter, b).onClick(null);
        assertTrue(adapter.viewer.dialog.isShowing());
        assertEquals(1, adapter.viewer.viewPager.getCurrentItem());
        assertEquals("bob", adapter.viewerController.userNameView.getText().toString());
        adapter.viewer.viewPager.setCurrentItem(0);
        assertEquals("ann", adapter.viewerController.userNameView.getText().toString());
    }

    @Test
    public void heartAddsAndRemovesFavorite() {
        ViewerOverlay overlay = overlay(a, "ann");
        FavoritesStore store = new FavoritesStore(activity);
        overlay.heartView.performClick();
        assertTrue(store.isFavorite(a));
        assertEquals(R.drawable.ic_favorited, overlay.favIcon);
        overlay.heartView.performClick();
        assertFalse(store.isFavorite(a));
        assertEquals(R.drawable.ic_favorite, overlay.favIcon);
    }

    @Test
    public void setWallpaperOnBothSetsBothScreensAndSavesRestartKeys() throws Exception {
        ViewerOverlay overlay = overlay(b, "bob");
        overlay.setCurrentScrollPosition(1);
        overlay.setButton.performClick();
        overlay.modeGroup.check(3);
        overlay.applyButton.performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        waitFor(() -> "Wallpaper set successfully!".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertSame(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM), shadowOf(manager).getBitmap(WallpaperManager.FLAG_LOCK));
        assertFalse(overlay.wallpaperDialog.isShowing());
        SharedPreferences prefs = activity.getSharedPreferences("WALLPAPER_RESTART_PREF", 0);
        assertEquals(b, prefs.getString("saved_img_url", null));
        assertEquals(a + "###" + b, prefs.getString("saved_img_list", null));
        assertEquals("bob", prefs.getString("saved_user_name", null));
        assertEquals("https://pix.example/bob", prefs.getString("saved_pix_link", null));
        assertEquals(1, prefs.getInt("forced_scroll_pos", -1));
        assertFalse(prefs.getBoolean("from_favorites", false));
    }

    @Test
    public void shareStartsChooserWithPngContentUri() throws Exception {
        overlay(a, "ann").shareButton.performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, started[0].getAction());
        Intent send = started[0].getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/png", send.getType());
        assertEquals("content", uri.getScheme());
        assertEquals(activity.getPackageName() + ".fileprovider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith(".png"));
    }

    @Test
    public void newMainActivityReopensSavedImage() {
        activity.getSharedPreferences("WALLPAPER_RESTART_PREF", 0).edit().putString("saved_img_url", b)
                .putString("saved_img_list", a + "###" + b).putString("saved_user_name", "bob").commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, ((ViewPager) root.getChildAt(0)).getCurrentItem());
        assertEquals("bob", ((ViewerOverlay) root.getChildAt(1)).userNameView.getText().toString());
        assertNull(activity.getSharedPreferences("WALLPAPER_RESTART_PREF", 0).getString("saved_img_url", null));
    }
}
