/*
 * Runs the main page end to end against a local ImageSearchServer that serves a temporary folder
 * of solid blue JPEGs. startServer writes four images, one of them under adult/, and points the
 * app's sharedpref at the server with puppy as the default word. Tests then start MainActivity and
 * read the main pager page's rows through grid, which polls until the LOADING placeholder is
 * replaced. Each test covers one case: the default search, the drawn card pixels, safe search, a
 * submitted word, a word with no match, and going offline.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import androidx.appcompat.widget.SearchView;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import javax.imageio.ImageIO;
import app.wallpaper.ui.ErrorItem;
import app.wallpaper.ui.ImageItem;
import app.wallpaper.ui.ImageViewHolder;
import handlers.TextQueryListener;
import searchserver.ImageSearchServer;
import vr.development.dog.puppy.wallpaper.MainActivity;
import vr.development.dog.puppy.wallpaper.R;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /**
     * Gives each test a new folder, so the served images never carry over between tests.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    ImageSearchServer server;
    Context app = RuntimeEnvironment.getApplication();

    /**
     * Every served pixel has this colour, so a card that shows its image has a centre near BLUE.
     */
    static final int BLUE = Color.rgb(30, 136, 229);

    @Before public void startServer() throws Exception {
        // The adult subfolder must exist before its image is written into it.
        new File(folder.getRoot(), "adult").mkdir();
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, BLUE);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG is lossy, so the decoded pixels only come close to BLUE, which is why near allows a
        // small difference.
        ImageIO.write(image, "jpg", jpeg);
        for (String name : new String[] {"puppy-one.jpg", "Puppy_two.jpg", "kitten.jpg", "adult/puppy night.jpg"}) {
            Files.write(new File(folder.getRoot(), name).toPath(), jpeg.toByteArray());
        }
        // The URL stored below uses server.port() rather than the 0 passed here.
        server = ImageSearchServer.start(folder.getRoot(), 0);
        // With the default word puppy, three files match: puppy-one.jpg, Puppy_two.jpg and
        // adult/puppy night.jpg; the last is the one safe search drops.
        app.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit().putString("DefaultWord", "puppy")
                .putString("searchUrl", "http://127.0.0.1:" + server.port() + "/api/").apply();
    }

    /**
     * Stops the server after every test, including failing ones.
     */
    @After public void stopServer() { server.stop(); }

    // the grid's rows once the search has answered
    List grid(MainActivity activity) throws Exception {
        // Polls for up to 500 rounds of main-looper idling plus a 20 ms sleep, which is about ten
        // seconds of real time, because the search answers on another thread.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            List items = ((MainPagerAdapter) activity.viewPager.getAdapter()).page.items;
            // A page whose first row is still the LOADING placeholder has not answered yet; an
            // error row counts as an answer.
            if (!items.isEmpty() && items.get(0) != MainPagerAdapter.PageFragment.LOADING) return items;
            Thread.sleep(20);
        }
        throw new AssertionError("the main page never answered");
    }

    /**
     * Throws ClassCastException if any row is not an ImageItem, so callers only use it on
     * successful searches.
     */
    List<String> urls(List items) {
        List<String> urls = new ArrayList<>();
        for (Object item : items) urls.add(((ImageItem) item).url);
        return urls;
    }

    MainActivity start() { return Robolectric.buildActivity(MainActivity.class).setup().get(); }

    List submit(MainActivity activity, String word) throws Exception {
        // Waits for the default search to answer first; the second wait then returns the rows
        // present after the submitted word.
        grid(activity);
        new TextQueryListener(activity, (SearchView) activity.findViewById(R.id.search_view), 23, false).onQueryTextSubmit(word);
        return grid(activity);
    }

    @Test public void mainPageShowsTheDefaultSearch() throws Exception {
        List<String> urls = urls(grid(start()));
        // Matching ignores case, so Puppy_two.jpg is included, and the adult image is included too
        // because safe mode is off.
        assertEquals(3, urls.size());
        for (String url : urls) assertTrue(url, url.toLowerCase().contains("puppy"));
    }

    // through MyApplication's image pipeline: the first card draws the served JPEG once its fade-in is over
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) public void gridCardsShowTheirImages() throws Exception {
        MainActivity activity = start();
        grid(activity);
        ImageViewHolder card = (ImageViewHolder) ((MainPagerAdapter) activity.viewPager.getAdapter()).page.recyclerView
                .findViewHolderForAdapterPosition(0);
        Bitmap drawn = Bitmap.createBitmap(card.image.getWidth(), card.image.getHeight(), Bitmap.Config.ARGB_8888);
        // Starts as 0, which is never near BLUE, so the loop runs at least once.
        int centre = 0;
        // Each round advances the main looper by 50 ms and redraws the card, for up to 200 rounds,
        // until the fade-in reaches full colour.
        for (int i = 0; i < 200 && !near(centre, BLUE); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            card.image.draw(new Canvas(drawn));
            // Samples the centre, where the image shows, rather than an edge.
            centre = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
            Thread.sleep(20);
        }
        assertTrue(Integer.toHexString(centre), near(centre, BLUE));
    }

    /**
     * Each channel must differ by less than 12; for example (31, 135, 230) is near BLUE, while
     * (30, 136, 241) is not.
     */
    static boolean near(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 12 && Math.abs(Color.green(a) - Color.green(b)) < 12
                && Math.abs(Color.blue(a) - Color.blue(b)) < 12;
    }

    @Test public void safeSearchLeavesOutAdultImages() throws Exception {
        // Written before start(), so the activity reads safeModeId 1 when it runs its first
        // search.
        app.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit().putInt("safeModeId", 1).apply();
        List<String> urls = urls(grid(start()));
        // Of the three puppy images, only the one under adult/ is left out.
        assertEquals(2, urls.size());
        for (String url : urls) assertTrue(url, !url.contains("/adult/"));
    }

    @Test public void submittedWordShowsOnlyItsImages() throws Exception {
        List<String> urls = urls(submit(start(), "kitten"));
        assertEquals(1, urls.size());
        // The server's image URLs end in /images/ followed by the file name.
        assertTrue(urls.get(0).endsWith("/images/kitten.jpg"));
    }

    @Test public void wordWithoutImagesShowsTheErrorRow() throws Exception {
        // No served file name contains dog, so the only row is the error row.
        List items = submit(start(), "dog");
        assertEquals(1, items.size());
        assertEquals("No images found", ((ErrorItem) items.get(0)).title);
    }

    @Test public void offlineShowsNoInternet() throws Exception {
        // With no active network, the page shows the no_internet error row instead of searching.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(R.drawable.no_internet, ((ErrorItem) grid(start()).get(0)).imageRes);
    }
}
