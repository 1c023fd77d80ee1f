/*
 * Entry screen that goes full screen, sets up the toolbar, navigation drawer and ViewPager, and
 * opens HelperActivity for favorites or settings. On start it reads WALLPAPER_RESTART_PREF: with
 * from_favorites set it forwards to HelperActivity, which does its own restore; otherwise a saved
 * image url and a "###"-joined url list reopen the image viewer. Drawer items start HelperActivity
 * for request 233, and a RESULT_OK carrying result "true" restarts this activity. initAds guards
 * one-time ad setup with an AtomicBoolean and runs the rest on a new thread.
 */
package vr.development.dog.puppy.wallpaper;

import callback.PendingCallback;
import runner.Runner;
import tasks.ViewerListener;
import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import ui.MainPagerAdapter;
import app.wallpaper.ui.StartupTask;
import viewer.ViewerCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.MobileAds;

import adsdk.RequestConfiguration;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerBuilder;
import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerOverlay;

// MainActivity is the entry point and hosts:
//   -   the top-level navigation drawer
//   -   the ViewPager with the main pages
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public NavigationView navigationView;
    public ViewPager viewPager;
    public TextView titleView;
    public DrawerLayout drawerLayout;
    public boolean isFirstLaunch = true;

    // makes sure initAds runs only once per process
    public final AtomicBoolean adsStarted = new AtomicBoolean(false);

    public PendingCallback pendingCallback;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // restore check: "from_favorites" means the favorites screen has to be reopened
        SharedPreferences earlyPref = getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE);
        // Read before super.onCreate so the window and the restore path below can depend on it.
        boolean fromFavorites = earlyPref.getBoolean("from_favorites", false);

        // Any saved url turns off the transitions, even when HelperActivity will be the one
        // restoring it.
        if (earlyPref.contains("saved_img_url")) {
            // suppress the enter/exit transitions while restoring
            this.overridePendingTransition(0, 0);
        }

        Runner.init(this);


        Window window = this.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        super.onCreate(savedInstanceState);

        // HelperActivity starts before this activity's own layout is set; this activity is not
        // finished, so leaving HelperActivity returns here.
        if (fromFavorites) {

            Intent intent = new Intent(MainActivity.this, HelperActivity.class);
            intent.putExtra("toWhere", "toFavorite");
            startActivity(intent);

        }


        // creating and destroying a WebView early warms up the WebView engine,
        // so later WebViews are created faster
        try {
            // Created and destroyed at once, outside any layout.
            WebView tmpWebView = new WebView(this);
            tmpWebView.destroy();
        } catch (Exception e) {
            Log.w("MyActivity", "WebView warmup failed", e);
        }



        setContentView(R.layout.activity_main_drawer);
        final Toolbar toolbar = findViewById(R.id.myToolBar);
        navigationView = findViewById(R.id.nav_view);

        titleView = findViewById(R.id.mytitle_id);

        // load custom font from assets
        try {
            Typeface typeface = Typeface.createFromAsset(getAssets(), "ps_regular.ttf");
            titleView.setTypeface(typeface);
        } catch (Exception e) {
            Log.e("MyActivity", "Could not load typeface from assets", e);
        }

        titleView.setText(getString(R.string.app_name));

        titleView.setTextSize(20);


        drawerLayout = findViewById(R.id.drawer_layout);


        setSupportActionBar(toolbar);

        // drawer toggle icon on the toolbar
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(this);

        viewPager = findViewById(R.id.myViewPager);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);


        // reopen the image view that was shown before the restart,
        // unless the favorites screen is being restored instead
        if (!isFinishing() && !fromFavorites) {
            SharedPreferences helperPrefs = getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE);
            String savedImgUrl = helperPrefs.getString("saved_img_url", null);
            String savedListStr = helperPrefs.getString("saved_img_list", null);

            // The keys are removed right after reading, so each saved image reopens at most once.
            if (savedImgUrl != null) {
                String savedUserName = helperPrefs.getString("saved_user_name", "Unknown");
                String savedPixLink = helperPrefs.getString("saved_pix_link", "");

                helperPrefs.edit()
                        .remove("saved_img_url")
                        .remove("saved_img_list")
                        .remove("saved_user_name")
                        .remove("saved_pix_link")
                        .apply();

                ImageItem singleItem = new ImageItem(savedImgUrl, savedUserName, savedPixLink, 0);

                try {
                    // the saved list of urls to swipe through; falls back to the single saved image
                    ArrayList<String> fullSearchUrls = new ArrayList<>();
                    // For example "a###b###c" gives [a, b, c]; a null or empty string gives just
                    // the saved url.
                    if (savedListStr != null && !savedListStr.isEmpty()) {
                        Collections.addAll(fullSearchUrls, savedListStr.split("###"));
                    } else {
                        fullSearchUrls.add(savedImgUrl);
                    }

                    ViewerOverlay vb = new ViewerOverlay(this);
                    vb.setUrls(singleItem);
                    vb.setFullImageList(fullSearchUrls);
                    FavoritesStore favStore = new FavoritesStore(this);
                    if (favStore.isFavorite(savedImgUrl)) {
                        vb.setFavIcon(R.drawable.ic_favorited);
                    } else {
                        vb.setFavIcon(R.drawable.ic_favorite);
                    }
                    vb.initViews();

                    // A url missing from the list falls back to the first image.
                    int openAt = fullSearchUrls.indexOf(savedImgUrl);
                    if (openAt == -1)
                        openAt = 0;
                    vb.setCurrentScrollPosition(openAt);

                    ViewerBuilder launcher = new ViewerBuilder(this, fullSearchUrls);
                    launcher.overlayView = vb;
                    launcher.startPosition = openAt;
                    launcher.pageChangeListener = new ViewerCallback(this, fullSearchUrls, vb, favStore, 23);
                    launcher.dismissListener = new ViewerListener(this);
                    launcher.zoomingAllowed = false;
                    launcher.show();


                } catch (Exception e) {
                    Log.e("MyActivity", "Failed to restore wallpaper image view", e);
                }
            }
        }

        // Posted, so StartupTask(this, 1) runs on the main thread after onCreate returns.
        new Handler(Looper.getMainLooper()).post(new StartupTask(this, 1));
    }


    // set by the first back press; a second press exits
    public boolean exitPending = false;

    @Override
    public final void onBackPressed() {

        if (exitPending) {
            finishAffinity();

        } else {
            exitPending = true;
            Toast.makeText(MainActivity.this, getString(R.string.again_exit), Toast.LENGTH_SHORT).show();
            // new Handler() binds to the current thread's looper, the main one here;
            // StartupTask(this, 0) runs there after 2 s.
            new Handler().postDelayed(new StartupTask(this, 0), 2000);
        }
    }



    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 233 matches the request code of onNavigationItemSelected; HelperActivity sets result
        // "true" only when its resultSet flag is true.
        if (requestCode == 233 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            if (result != null) {
                if (result.equalsIgnoreCase("true")) {
                    // restart the activity
                    Intent intent = new Intent(MainActivity.this, MainActivity.class);
                    // Starts a fresh MainActivity, then finishes this one and the activities below
                    // it that share its affinity.
                    startActivity(intent);
                    finishAffinity();
                }
            }
        }
    }

    // Each drawer item opens HelperActivity for request 233; settings always gets a "coll_id".
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = new Intent(MainActivity.this, HelperActivity.class);
        int id = item.getItemId();
        if (id == R.id.nav_favorites) {
            intent.putExtra("toWhere", "toFavorite");
        } else {
            intent.putExtra("toWhere", "ToSettings");
            // HelperActivity compares coll_id with equalsIgnoreCase, so the empty string just
            // skips the scroll to the version text.
            intent.putExtra("coll_id", id == R.id.nav_about ? "scrollToBottom" : "");
        }
        startActivityForResult(intent, 233);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    public final void initAds() {
        // getAndSet returns false only for the first caller, so the rest runs once
        if (adsStarted.getAndSet(true))
            return;

        // An empty list of test device ids goes into the ad request configuration.
        ArrayList testDeviceIds = new ArrayList<>();
        MobileAds.setRequestConfiguration(new RequestConfiguration(testDeviceIds));

        // StartupTask(this, 2) runs on a new plain thread, away from the main thread.
        new Thread(new StartupTask(this, 2)).start();
    }
}
