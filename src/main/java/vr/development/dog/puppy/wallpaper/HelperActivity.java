/*
 * Secondary screen that shows either the favorites grid or the settings page, chosen by the
 * "toWhere" intent extra. For favorites it builds one raw list of ImageItem entries, inserts
 * BannerView entries at a fixed interval and hands that list to ImageListAdapter; loadAdAt later
 * walks the same list to load each banner. It also reads WALLPAPER_RESTART_PREF, which
 * MainActivity forwards to it, to reopen a saved image in the viewer over the grid and to restore
 * the grid position that onPause stores. Leaving through back goes through finishWithResult, whose
 * RESULT_OK makes MainActivity restart itself.
 */
package vr.development.dog.puppy.wallpaper;

import actions.ActionListener;
import runner.Runner;
import tasks.ScrollAction;
import ui.AdLoadListener;
import ui.ClickListener;
import ui.DefaultWordClickListener;
import app.wallpaper.ui.ErrorItem;
import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import app.wallpaper.ui.ImageListAdapter;
import ui.SafeModeClickListener;
import ui.ScrollRunnable;
import ui.SpanSizeLookup;
import viewer.ViewerCallback;

import adsdk.AdLoadRequest;
import adsdk.BannerSize;
import adsdk.BannerView;
import adsdk.RequestBuilder;

import display.ScreenMetrics;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.consent_sdk.ConsentClient;
import com.google.android.gms.internal.consent_sdk.ConsentInformationHolder;

import java.util.ArrayList;
import java.util.List;

import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerBuilder;
import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerOverlay;

public class HelperActivity extends AppCompatActivity {

    /**
     * Raw list that mixes ImageItem entries, banner views (BannerView) and ErrorItem entries. The
     * adapter receives this same list object.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Assigned in onCreate in both modes; onPause reads it to store the first visible grid
     * position.
     */
    public RecyclerView recyclerView;
    /**
     * Ends one ad interval past the last banner index. Both start at AppUtils.adInterval(this) - 1
     * and step by AppUtils.adInterval(this).
     */
    public int adOffset;
    // cycles through 1..10 to pick the drawable of each favorite item
    public int cycleIndex = 0;
    /**
     * Passed by onBackPressed to finishWithResult; it starts false, so a plain back press reports
     * RESULT_CANCELED unless something sets it to true first.
     */
    public boolean resultSet = false;

    /**
     * Window setup and view lookup come first, then one of two branches picked by the toWhere
     * extra; any other value falls to default and only the back arrow gets wired.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // when launched to restore an image view opened from the favorites,
        // suppress the enter transition for this launch
        SharedPreferences helperPrefs = getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE);
        if (helperPrefs.getBoolean("from_favorites", false)
                && helperPrefs.contains("saved_img_url")) {
            this.overridePendingTransition(0, 0);
        }

        Runner.init(this);

        super.onCreate(savedInstanceState);

        // Full screen, translucent status and navigation bars and short-edge cutout mode let the
        // content draw under the bars and the notch; the flags are set before setContentView
        // inflates the layout.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().getAttributes().layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        // Hides the navigation bar; with IMMERSIVE_STICKY a swipe shows it briefly and it hides
        // again without the flag being cleared.
        getWindow()
                .getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        this.setContentView(R.layout.activity_helper);

        // Both modes use the same layout: each branch makes one of recyclerView and scrollView
        // visible and hides the other.
        recyclerView = findViewById(R.id.recycler_view_id);
        final ScrollView scrollView = findViewById(R.id.id_settingView);
        final TextView title = findViewById(R.id.mytitle_id);

        if (getIntent() != null) {
            String whereFrom = getIntent().getStringExtra("toWhere");

            switch (whereFrom) {
                case "toFavorite":

                    title.setText("Favorites");
                    recyclerView.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);

                    recyclerView.setHasFixedSize(false);
                    // Column count comes from the "sharedpref" file and defaults to 2; the same
                    // value is given to SpanSizeLookup so both agree on the grid width.
                    int spanCount = getSharedPreferences("sharedpref", MODE_PRIVATE).getInt("spanCount", 2);
                    GridLayoutManager layoutManager = new GridLayoutManager(this, spanCount);
                    layoutManager.setSpanSizeLookup(new SpanSizeLookup(spanCount, 0, HelperActivity.this)
                    );
                    recyclerView.setLayoutManager(layoutManager);

                    FavoritesStore favoritesStore = new FavoritesStore(this);

                    final ArrayList savedImages = favoritesStore.getFavorites();
                    // Each stored favorite is copied into a new ImageItem that keeps url, userName
                    // and pixLink and adds a card drawable from AppUtils.cardColor.
                    for (int l = 0; l < savedImages.size(); l++) {
                        final ImageItem favorite = (ImageItem) savedImages.get(l);
                        // Worked trace with 12 favorites: cycleIndex goes 1, 2, ..., 10, then
                        // wraps to 1, 2, so the 11th and 12th cards reuse the first two drawables.
                        if (cycleIndex < 10) {
                            cycleIndex++;
                        } else
                            cycleIndex = 1; // restart the cycle

                        int drawableResourceId = AppUtils.cardColor(cycleIndex);
                        ImageItem imageItem = new ImageItem(favorite.url, favorite.userName, favorite.pixLink, drawableResourceId);
                        // add image froms saved favorites
                        items.add(imageItem);
                    }

                    // When AppUtils.isOnline(this) is false, the favorites just added are dropped and only
                    // the offline empty state is shown.
                    if (AppUtils.isOnline(this)) {
                        if (items.size() > 0) { // populate with saved images as favorite

                            // Worked example with an interval of 5 and 12 favorites: i=4 inserts a
                            // banner (size 13), i=9 inserts (size 14), i=14 equals the size and
                            // appends (size 15), i=19 exceeds 15 and the loop ends; banners sit at
                            // 4, 9 and 14, with four images before the first and between each
                            // pair, and adOffset ends at 19.
                            adOffset = AppUtils.adInterval(this) - 1;

                            // Kept apart from adOffset, which the loop advances; this stays the
                            // index of the first banner.
                            int firstScrollIndex = AppUtils.adInterval(this) - 1;

                            // insert a banner every AppUtils.adInterval(this) items
                            for (int i = adOffset; i <= items.size(); i += AppUtils.adInterval(this)) {

                                // adaptive banner size for the screen width in dp
                                Display display = getWindowManager().getDefaultDisplay();
                                DisplayMetrics outMetrics = new DisplayMetrics();
                                display.getMetrics(outMetrics);
                                // Width in density-independent pixels, for example 1080 px at
                                // density 3.0 gives 360.
                                int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
                                int adHeight = ScreenMetrics.heightDp(this, 0);
                                BannerSize adSize;
                                // A value of -1 from heightDp selects the fixed INVALID size.
                                // Otherwise a size of adWidth with the height from heightDp is built.
                                if (adHeight == -1) {
                                    adSize = BannerSize.INVALID;
                                } else {
                                    adSize = new BannerSize(adWidth, 0);
                                    adSize.maxHeight = adHeight;
                                    adSize.adaptive = true;
                                }
                                BannerView bannerView = new BannerView(HelperActivity.this);
                                bannerView.setAdSize(adSize);

                                bannerView.setAdUnitId(getString(R.string.large_banner_fav_id));

                                // Inserting at i pushes the entry that was there, and all after
                                // it, one slot later.
                                items.add(i, bannerView);
                                adOffset += AppUtils.adInterval(this);
                            }// end for loop with Ads build

                            // Posted to the main looper, so it runs only after onCreate returns
                            // and the adapter below is already set; it gets the first banner index
                            // and waits 3 s.
                            Handler h = new Handler(Looper.getMainLooper());
                            h.postDelayed(new ScrollRunnable(this, firstScrollIndex, 1), 3000);

                            final ImageListAdapter recyclerAdapter = new ImageListAdapter(items, HelperActivity.this, recyclerView);
                            recyclerView.setAdapter(recyclerAdapter);

                        }// end if has items
                        else {

                            // display "no favorites yet" area...
                            items.add(new ErrorItem(R.drawable.no_fav, Gravity.CENTER, "No favorite photos", "When you find photo you like, click Add to favorite (by click the heart icon) to see it here."));
                            // An empty favorites list still gives the grid one ErrorItem entry to
                            // show.
                            final ImageListAdapter recyclerAdapter = new ImageListAdapter(items, HelperActivity.this, recyclerView);
                            recyclerView.setAdapter(recyclerAdapter);
                        }

                    }// end if has internet connection
                    else {

                        // no network state : display an empty state
                        items.clear();
                        items.add(new ErrorItem(R.drawable.no_internet, Gravity.CENTER, "No internet connection", "You're offline. Check mobile data or Wi-Fi and try again."));
                        final ImageListAdapter recyclerAdapter = new ImageListAdapter(items, this, recyclerView);
                        recyclerView.setAdapter(recyclerAdapter);

                    }

                    // This restore runs after whichever adapter was set above, online or offline.
                    SharedPreferences restartPref = getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE);

                    if (restartPref.getBoolean("from_favorites", false)) {
                        String savedUrl = restartPref.getString("saved_img_url", null);
                        // -1 means no forced position was saved; the saved favorites scroll position is used then
                        int forcedScrollPos = restartPref.getInt("forced_scroll_pos", -1);
                        int favScrollPos = restartPref.getInt("fav_scroll_pos", 0);

                        // With from_favorites set but no saved url nothing is restored and the
                        // keys are left as they are.
                        if (savedUrl != null) {
                            // fetching the rest saved data
                            String savedUserName = restartPref.getString("saved_user_name", "Unknown");
                            String savedPixLink = restartPref.getString("saved_pix_link", "");

                            // clear them immediately so the restore happens only once
                            restartPref.edit()
                                    .remove("saved_img_url")
                                    .remove("saved_img_list")
                                    .remove("saved_user_name")
                                    .remove("saved_pix_link")
                                    .remove("from_favorites")
                                    .remove("fav_scroll_pos")
                                    .apply();

                            // Missing user name and link fall back to "Unknown" and an empty
                            // string.
                            ImageItem singleItem = new ImageItem(savedUrl, savedUserName, savedPixLink, 0);

                            // the image view swipes across all favorite images of the grid
                            ArrayList<String> fullSearchUrls = new ArrayList<>();
                            // Only ImageItem entries are taken, so banners and ErrorItem entries
                            // stay out; offline, items holds just the ErrorItem and this list
                            // stays empty.
                            for (Object o : items) {
                                if (o instanceof ImageItem) {
                                    fullSearchUrls.add(((ImageItem) o).url);
                                }
                            }

                            try {
                                ViewerOverlay vb = new ViewerOverlay(this);
                                vb.setUrls(singleItem);
                                vb.setFullImageList(fullSearchUrls);
                                vb.setIsFromFavorites(true);

                                FavoritesStore favStore = new FavoritesStore(this);
                                if (favStore.isFavorite(savedUrl)) {
                                    vb.setFavIcon(R.drawable.ic_favorited);
                                } else {
                                    vb.setFavIcon(R.drawable.ic_favorite);
                                }

                                vb.initViews();

                                // The saved url may no longer be in the favorites, or the list may
                                // be empty offline; indexOf then gives -1 and the viewer opens at
                                // 0.
                                int openAt = fullSearchUrls.indexOf(savedUrl);
                                if (openAt == -1)
                                    openAt = 0;

                                vb.setCurrentScrollPosition(openAt);

                                // The launcher gets the same url list and start position as the
                                // overlay, so both point at the same image.
                                ViewerBuilder launcher = new ViewerBuilder(this, fullSearchUrls);
                                launcher.overlayView = vb;
                                launcher.startPosition = openAt;
                                launcher.pageChangeListener = new ViewerCallback(this, fullSearchUrls, vb, favStore, 22);
                                launcher.dismissListener = new ActionListener(5, this);
                                launcher.zoomingAllowed = false;
                                launcher.show();

                                // re-apply the favorites grid scroll position after a short delay
                                int restoreScrollPos = (forcedScrollPos != -1) ? forcedScrollPos : favScrollPos;
                                // forced_scroll_pos wins over the onPause position: forced 7 with
                                // stored 3 gives 7, forced -1 with stored 3 gives 3.
                                Handler scrollRestoreHandler = new Handler(Looper.getMainLooper());
                                scrollRestoreHandler.postDelayed(new ScrollRunnable(this, restoreScrollPos, 0), 200);
                            } catch (Exception e) {
                                // Any failure while building or showing the viewer is only logged;
                                // the grid set up above stays on screen.
                                Log.e("HelperActivity", "Failed to restore", e);
                            }
                        }
                    }

                    break;

                case "ToSettings":

                    title.setText("Settings");
                    recyclerView.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);

                    // Same view as scrollView, looked up again by the same id.
                    final ScrollView settingView = findViewById(R.id.id_settingView);
                    final CardView recommend = findViewById(R.id.id_card_recommend);
                    final CardView rateMe = findViewById(R.id.id_card_rate);
                    final CardView feedBack = findViewById(R.id.id_card_feedback);
                    final CardView privacyPolicy = findViewById(R.id.id_card_privacy);

                    final ArrayList savedFavorites = new FavoritesStore(this).getFavorites();
                    for (int k = 0; k < savedFavorites.size(); k++) {
                        final ImageItem favorite = (ImageItem) savedFavorites.get(k);
                        if (cycleIndex < 10) {
                            cycleIndex++;
                        } else
                            cycleIndex = 1; // restart the cycle

                        int drawableResourceId = AppUtils.cardColor(cycleIndex);
                        ImageItem imageItem = new ImageItem(favorite.url, favorite.userName, favorite.pixLink, drawableResourceId);
                        // add image froms saved favorites
                        items.add(imageItem);
                    }

                    recommend.setOnClickListener(new ClickListener(this, 3));
                    rateMe.setOnClickListener(new ClickListener(this, 4));
                    feedBack.setOnClickListener(new ClickListener(this, 5));
                    privacyPolicy.setOnClickListener(new ClickListener(this, 6));

                    final TextView verTv = findViewById(R.id.id_version_hint);
                    verTv.setText("1.0.9");

                    Intent i = getIntent();
                    String coll_id = i.getStringExtra("coll_id");
                    // MainActivity sends "scrollToBottom" for the about item and an empty string
                    // otherwise; the ScrollAction is posted on the view, so it runs after onCreate
                    // returns and the page is built.
                    if (coll_id.equalsIgnoreCase("scrollToBottom")) {
                        settingView.post(new ScrollAction(settingView, verTv, 9, false));
                    }

                    CardView span = findViewById(R.id.ic_card_span);
                    span.setOnClickListener(new ClickListener(this, 7));

                    CardView coll = findViewById(R.id.ic_card_mode);
                    coll.setOnClickListener(new ClickListener(this, 0));

                    final CardView quality = findViewById(R.id.ic_card_default);

                    // The default-search card is hidden, yet its hint and click listener are still
                    // filled in below.
                    quality.setVisibility(View.GONE);
                    final TextView quality_hint = findViewById(R.id.id_default_hint);
                    String defaultWord = getSharedPreferences("sharedpref", MODE_PRIVATE).getString("DefaultWord", "");
                    // For example DefaultWord "dogs" gives "Choose the default search. (current:
                    // dogs)"; with nothing stored the parentheses hold just "current: ".
                    String hint = "Choose the default search. (current: " + defaultWord + ")";
                    quality_hint.setText(hint);
                    quality.setOnClickListener(new DefaultWordClickListener(this, quality_hint));

                    final CardView safeMode = findViewById(R.id.ic_card_safe);
                    final TextView safe_mode_hint = findViewById(R.id.id_safe_hint);
                    SharedPreferences sharedPref = getSharedPreferences("sharedpref", MODE_PRIVATE);
                    final int safeModeId = sharedPref.getInt("safeModeId", 0);
                    String[] safeOpt = {"Show all images.", "Show only images suitable for all ages."};
                    // The stored safeModeId indexes safeOpt directly, so only 0 and 1 map to a
                    // hint.
                    safe_mode_hint.setText(safeOpt[safeModeId]);
                    safeMode.setOnClickListener(new SafeModeClickListener(this, safeOpt, safeModeId, safe_mode_hint));

                    final CardView ad = findViewById(R.id.id_card_ad_settings);
                    ad.setVisibility(View.GONE);

                    ConsentInformationHolder consentInfo = ConsentClient.getInstance(this).informationHolder;

                    // The ad settings card stays GONE unless the consent privacy options status
                    // equals 3; only then is it shown and given a listener.
                    if (consentInfo.get().getPrivacyOptionsRequirementStatus() == 3) {
                        ad.setVisibility(View.VISIBLE);
                        ad.setOnClickListener(new ClickListener(this, 1));
                    }

                    break;

                default:
                    break;
            }
        } else {
            // Without an intent only a toast appears; the back arrow below is still wired.
            Toast.makeText(this, "Null extra", Toast.LENGTH_SHORT).show();
        }

        // back arrow in Helper activity
        ImageView backArrow = findViewById(R.id.imgBack);

        backArrow.setOnClickListener(new ClickListener(this, 2));

    }


    @Override
    public final void onPause() {

        super.onPause();
        // save the first visible position of the favorites grid so it can be restored later
        try {
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                GridLayoutManager glm = (GridLayoutManager) recyclerView.getLayoutManager();
                // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when nothing is
                // shown, and that -1 is stored as it is.
                int pos = glm.findFirstVisibleItemPosition();
                // Stores the first visible position as fav_scroll_pos. Exceptions are swallowed, so pausing never
                // fails here.
                getSharedPreferences("WALLPAPER_RESTART_PREF", MODE_PRIVATE).edit()
                        .putInt("fav_scroll_pos", pos)
                        .apply();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onBackPressed() {

        // Back always finishes through finishWithResult, carrying the current resultSet.
        finishWithResult(resultSet);
    }

    /**
     * True gives RESULT_OK with extra result="true", which MainActivity.onActivityResult checks
     * for request 233 before restarting; false gives RESULT_CANCELED with an empty intent. The
     * parameter shadows the field of the same name.
     */
    public final void finishWithResult(boolean resultSet) {

        if (resultSet) {
            // tell the caller that something changed
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", "true");
            setResult(RESULT_OK, resultIntent);
            finish();

        } else {

            setResult(RESULT_CANCELED, new Intent());
            finish();
        }
    }

    // loads the banner at index; non-banner slots advance by the ad interval
    public final void loadAdAt(int index, final List list) {
        // Ends the recursion; an index equal to list.size() already returns.
        if (index >= list.size())
            return;

        Object elem = list.get(index);
        // Non-banner entries advance by one interval. Starting at AppUtils.adInterval(this) - 1 lands on each
        // banner; starting elsewhere may skip them all.
        if (!(elem instanceof BannerView)) {
            // Example with interval 5 and banners at 4, 9, 14 in a 15-entry list: a start of 2
            // visits 2, 7, 12, then 17 stops it, loading nothing.
            loadAdAt(AppUtils.adInterval(this) + index, list);
            return;
        }

        final BannerView adView = (BannerView) elem;

        // The listener is attached before loadAd is called and gets this index and the list.
        adView.setAdListener(new AdLoadListener(this, index, list, 0));

        RequestBuilder requestBuilder = new RequestBuilder(0);
        adView.loadAd(new AdLoadRequest(requestBuilder));
    }

}
