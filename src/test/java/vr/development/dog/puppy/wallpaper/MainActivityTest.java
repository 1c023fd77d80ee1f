/*
 * Robolectric tests for MainActivity, each built fresh through start() and then driven by direct
 * calls to its handlers, with the effects read through Robolectric shadows. Several tests idle the
 * main looper so that work the activity posted runs before the asserts. The tests cover startup
 * setup, the drawer items that launch HelperActivity, the double-back exit window and the restart
 * after a settings result.
 */
package vr.development.dog.puppy.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import runner.Runner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() runs create, start, postCreate, resume and visible, so the views and the adapter
     * already exist when a test begins.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startsWithImagePipelineTitleAndExecutor() {
        MainActivity activity = start();
        assertTrue(Fresco.hasBeenInitialized());
        assertNotNull(Runner.executor);
        assertEquals(activity.getString(R.string.app_name), activity.titleView.getText().toString());
        assertNotNull(activity.viewPager.getAdapter());
        // StartupTask keeps the screen size
        shadowOf(Looper.getMainLooper()).idle();
        // The default of 0 stands for a missing key, so any positive value shows that the posted
        // task stored a width.
        assertTrue(activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("AutoWidth", 0) > 0);
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        MainActivity activity = start();
        int[] items = {R.id.nav_favorites, R.id.nav_settings, R.id.nav_about};
        // Row i holds the expected toWhere and coll_id extras for items[i], and null means the
        // extra is absent.
        String[][] expected = {{"toFavorite", null}, {"ToSettings", ""}, {"ToSettings", "scrollToBottom"}};
        for (int i = 0; i < items.length; i++) {
            // The drawer is reopened each round so that the closed state asserted below comes from
            // this selection alone.
            activity.drawerLayout.openDrawer(Gravity.START);
            activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(items[i]));
            // Taking the next started intent removes it, so each round sees only its own launch.
            Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
            assertEquals(HelperActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(expected[i][0], started.getStringExtra("toWhere"));
            assertEquals(expected[i][1], started.getStringExtra("coll_id"));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.drawerLayout.isDrawerOpen(Gravity.START));
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity activity = start();
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.again_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 2100 ms is past the two-second window, so the next press counts as a first press again
        // and only shows the toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // No time passes after the previous press, so this press falls inside the window and
        // finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsResultRestartsTheMainScreen() {
        MainActivity activity = start();
        // Request code 233 with the string extra "false" must not restart the activity, while
        // "true" below starts MainActivity and finishes this one.
        activity.onActivityResult(233, Activity.RESULT_OK, new Intent().putExtra("result", "false"));
        assertFalse(activity.isFinishing());
        activity.onActivityResult(233, Activity.RESULT_OK, new Intent().putExtra("result", "true"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
