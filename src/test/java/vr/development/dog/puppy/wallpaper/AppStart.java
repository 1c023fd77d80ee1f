/*
 * Starts MainActivity against a local ImageSearchServer, optionally moves on to the favorites,
 * settings or about screen through the navigation drawer, and then captures that screen. The
 * images come from the images system property or from sampleImages. After the main looper has run
 * for a while, the decor view is drawn twice into a bitmap and saved as a PNG, and printTexts
 * lists every visible non-empty text. The server is stopped in finally, even when the run fails.
 */
package vr.development.dog.puppy.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

import searchserver.ImageSearchServer;

/**
 * Starts the app as Android would (README: mvn -B test -Dtest=AppStart [-Dscreen=favorites|settings|about]
 * [-Dimages=DIR]), with the image search stand-in on this machine; saves target/screen-NAME.png and
 * prints the texts on the screen. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String images = System.getProperty("images");
        // With no images property, it falls back to four generated solid-colour PNGs.
        File folder = images != null ? new File(images) : sampleImages();
        ImageSearchServer server = ImageSearchServer.start(folder, 0);
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            // commit writes synchronously, so searchUrl is stored before the activity is built.
            app.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit()
                    .putString("searchUrl", "http://127.0.0.1:" + server.port() + "/api/").commit();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Activity shown = main;
            String screen = System.getProperty("screen", "main");
            // Any value other than favorites or settings maps to nav_about; for main the item is
            // worked out but never used.
            int item = screen.equals("favorites") ? R.id.nav_favorites
                    : screen.equals("settings") ? R.id.nav_settings : R.id.nav_about;
            if (!screen.equals("main")) {
                // Selecting the drawer item makes MainActivity start an intent, and that intent is
                // replayed here to build the HelperActivity that is captured.
                main.onNavigationItemSelected(main.navigationView.getMenu().findItem(item));
                Intent intent = shadowOf(main).getNextStartedActivity();
                shown = Robolectric.buildActivity(HelperActivity.class, intent).setup().get();
            }
            // Gives six seconds of main-looper time and three seconds of real sleep, so the search
            // can answer and the images can load before the capture.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(100);
            }
            View root = shown.getWindow().getDecorView();
            // The decor view has been laid out by now, so its size sets the capture size.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            // the first draw starts the images' 300 ms fade-in; the second shows them
            root.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, so the file is written to its target
            // folder, which must already exist.
            File png = new File("target/screen-" + screen + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen saved as " + png.getAbsolutePath());
            // Prints the texts after the file is saved.
            printTexts(root);
        } finally {
            server.stop();
        }
    }

    /**
     * Walks the tree depth-first in child order and prunes any view that is not VISIBLE, together
     * with its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews are skipped, so the output lists only texts that are shown.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    // a few plain images whose names are their tags
    private static File sampleImages() throws Exception {
        // Uses a new temporary directory on each run; it is never deleted.
        File folder = Files.createTempDirectory("images").toFile();
        // Each name and colour share an index; the server matches words against the hyphenated
        // names, so puppy would find the first two.
        String[] names = {"puppy-dog-grass.png", "puppy-sleeping.png", "dog-beach.png", "kitten-sofa.png"};
        int[] colors = {Color.rgb(141, 110, 99), Color.rgb(255, 183, 77), Color.rgb(79, 195, 247), Color.rgb(174, 213, 129)};
        for (int i = 0; i < names.length; i++) {
            // Each image is a 64 by 64 square filled with one colour.
            Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i]);
            try (FileOutputStream out = new FileOutputStream(new File(folder, names[i]))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return folder;
    }
}
