/*
 * Runs startup, ad and exit-flag work on MainActivity. The startup sequence stops at once if the
 * activity is finishing. Otherwise it logs the ads SDK version and obtains a process-wide
 * ConsentHelper. It then queues a consent refresh on the consent client's executor and starts ads
 * immediately if consent already allows them. It also clears a cache preference file at most once
 * a day, records screen size and wires the search box on first launch, and finally loads an
 * adaptive banner into the navigation drawer header.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.consent_sdk.ConsentClient;
import com.google.android.gms.internal.consent_sdk.ConsentInformation;
import com.google.android.gms.internal.consent_sdk.ConsentUpdateTask;
import com.google.firebase.analytics.FirebaseAnalytics;

import adsdk.AdLoadRequest;
import adsdk.BannerSize;
import adsdk.BannerView;
import adsdk.RequestBuilder;
import adsdk.SdkVersion;
import adsruntime.AdsRuntime;
import common.ObjectPair;
import consent.ConsentHelper;
import consentdebug.DebugSettings;
import consentparams.ParamsBuilder;
import display.ScreenMetrics;
import handlers.ConsentParams;
import handlers.TextQueryListener;
import updates.UpdateSuccessListener;

import java.util.ArrayList;

import callback.DispatchCallback;

import vr.development.dog.puppy.wallpaper.AppUtils;
import vr.development.dog.puppy.wallpaper.MainActivity;
import vr.development.dog.puppy.wallpaper.R;

/**
 * Runs one of three jobs picked by action: 0 clears exitPending, 1 runs the startup sequence below,
 * and any other value starts MobileAds with a listener that does nothing.
 */
public final class StartupTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public StartupTask(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                activity.exitPending = false;
                return;
            case 1:
                MainActivity context = this.activity;
                // Nothing is started for an activity that is already finishing.
                if (context.isFinishing()) {
                    return;
                }
                // Called for its side effect of creating the analytics instance; the returned
                // object is dropped.
                FirebaseAnalytics.getInstance(context);
                StringBuilder sb = new StringBuilder("Google Mobile Ads SDK Version: ");
                AdsRuntime.getInstance();
                // Parses the bundled SDK version, falling back to 0.0.0
                String[] versionParts = TextUtils.split("24.9.0", "\\.");
                SdkVersion sdkVersion;
                // "24.9.0" splits into three numeric parts and yields 24.9.0. A string with
                // another part count, or with non-numeric parts, gives the fallback.
                if (versionParts.length != 3) {
                    sdkVersion = new SdkVersion(0, 0, 0);
                } else {
                    try {
                        sdkVersion = new SdkVersion(Integer.parseInt(versionParts[0]), Integer.parseInt(versionParts[1]),
                                Integer.parseInt(versionParts[2]));
                    } catch (NumberFormatException e) {
                        sdkVersion = new SdkVersion(0, 0, 0);
                    }
                }
                sb.append(sdkVersion);
                Log.d("MyActivity", sb.toString());
                Context applicationContext = context.getApplicationContext();
                // Created on the first startup run and reused by every later run in the process.
                if (ConsentHelper.instance == null) {
                    ConsentHelper helper = new ConsentHelper();
                    helper.consentInformation = ConsentClient.getInstance(applicationContext).informationHolder.get();
                    ConsentHelper.instance = helper;
                }
                ConsentHelper consentHelper = ConsentHelper.instance;
                // Must be set before the canRequestAds check below, which reads consent
                // information through this field.
                context.pendingCallback = consentHelper;
                DispatchCallback dispatchCallback = new DispatchCallback(9, context);
                // The pair collects identifiers in its first element before build turns them into
                // the DebugSettings placed in the consent parameters.
                ObjectPair settingsBuilder = new ObjectPair(context, 23);
                ((ArrayList) settingsBuilder.first).add("ABCDEF012345");
                DebugSettings debugSettings = settingsBuilder.build();
                ParamsBuilder paramsBuilder = new ParamsBuilder(9);
                paramsBuilder.debugSettings = debugSettings;
                ConsentParams consentParams = new ConsentParams(paramsBuilder);
                ConsentInformation information = (ConsentInformation) consentHelper.consentInformation;
                // The success listener gets the helper, activity and dispatchCallback; failures go
                // to a second DispatchCallback wrapping the first.
                UpdateSuccessListener successListener = new UpdateSuccessListener(consentHelper, context, dispatchCallback, 2);
                DispatchCallback failureCallback = new DispatchCallback(8, dispatchCallback);
                // updateRequested is written while holding the lock.
                synchronized (information.lock) {
                    information.updateRequested = true;
                }
                // Parameters and the request time are recorded before the update task is queued,
                // so the task and request log see this request.
                information.params = consentParams;
                information.requestLog.times.get().add(System.currentTimeMillis());
                ConsentClient client = information.client;
                ConsentUpdateTask updateTask = new ConsentUpdateTask(client, context, consentParams, successListener, failureCallback, 0);
                // The update runs asynchronously on the client's executor, so the check below can
                // see state from before this refresh finishes.
                client.executor.execute(updateTask);
                // Ads start at once only if canRequestAds() already holds.
                if (((ConsentInformation) context.pendingCallback.consentInformation).canRequestAds()) {
                    context.initAds();
                }
                // Cached data older than one day is cleared
                SharedPreferences sharedPreferences = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
                long lastCache = sharedPreferences.getLong("lastCache", 0L);
                if (lastCache != 0) {
                    // Values below 10^12 are taken as seconds and scaled to milliseconds, e.g.
                    // 5,000 becomes 5,000,000; larger values are already milliseconds.
                    long lastCacheMillis = lastCache < 1000000000000L ? lastCache * 1000 : lastCache;
                    long now = System.currentTimeMillis();
                    int elapsedSeconds = 0;
                    // A future or non-positive timestamp leaves elapsed at 0, so nothing is
                    // cleared.
                    if (lastCacheMillis <= now && lastCacheMillis > 0) {
                        elapsedSeconds = Integer.parseInt(String.valueOf((now - lastCacheMillis) / 1000));
                    }
                    // For example, 90,000 elapsed seconds exceeds one day (86,400), so
                    // sharedCachePref is wiped and lastCache moves to now; 3,600 seconds keeps the
                    // cache.
                    if (elapsedSeconds >= 86400) {
                        context.getSharedPreferences("sharedCachePref", Context.MODE_PRIVATE).edit().clear().apply();
                        long clearedAt = System.currentTimeMillis();
                        SharedPreferences.Editor editor = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit();
                        editor.putLong("lastCache", clearedAt);
                        editor.apply();
                    }
                } else {
                    // On the first run the time is only recorded, so clearing starts a day later.
                    long firstCache = System.currentTimeMillis();
                    SharedPreferences.Editor firstEditor = sharedPreferences.edit();
                    firstEditor.putLong("lastCache", firstCache);
                    firstEditor.apply();
                }
                // The flag is cleared first, so screen size is stored and the search listener
                // attached only once per activity instance.
                if (context.isFirstLaunch) {
                    context.isFirstLaunch = false;
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    AppUtils.putInt("AutoWidth", displayMetrics.widthPixels, context.getApplicationContext(), "sharedpref");
                    AppUtils.putInt("AutoHeight", displayMetrics.heightPixels, context.getApplicationContext(), "sharedpref");
                    SearchView searchView = context.findViewById(R.id.search_view);
                    if (searchView != null) {
                        searchView.setOnQueryTextListener(new TextQueryListener(context, searchView, 23, false));
                    }
                }
                // Assumes the navigation view has at least one header containing the adlayout
                // view.
                ConstraintLayout adLayout = context.navigationView.getHeaderView(0).findViewById(R.id.adlayout);
                BannerView bannerView = new BannerView(context);
                Display defaultDisplay = context.getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                defaultDisplay.getMetrics(displayMetrics2);
                // Adaptive banner size for a 300dp wide slot
                int adWidth = (int) (300 * Resources.getSystem().getDisplayMetrics().density / displayMetrics2.density);
                BannerSize adSize = BannerSize.STANDARD;
                // A result of -1 from the height lookup falls back to BannerSize.INVALID.
                int screenHeight = ScreenMetrics.heightDp(context, 2);
                if (screenHeight == -1) {
                    adSize = BannerSize.INVALID;
                } else {
                    // Height is capped at 15% of screen height but never above 90. For example, a
                    // screen height of 800 gives min(90, 120) = 90. A width of 300 takes the last
                    // branch, round(300/320*50) = 47, which is raised to the floor of 50, giving
                    // 300x50.
                    int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
                    int adHeight = Math.max(Math.min(adWidth > 655 ? Math.round(adWidth / 728.0f * 90.0f)
                            : adWidth > 632 ? 81
                            : adWidth > 526 ? Math.round(adWidth / 468.0f * 60.0f)
                            : adWidth > 432 ? 68 : Math.round(adWidth / 320.0f * 50.0f), maxHeight), 50);
                    adSize = new BannerSize(adWidth, adHeight);
                }
                // The adaptive flag is set on whichever size was chosen, including the STANDARD
                // and INVALID constants.
                adSize.adaptive = true;
                bannerView.setAdSize(adSize);
                bannerView.setAdUnitId(context.getString(R.string.small_menu_banner_id));
                bannerView.loadAd(new AdLoadRequest(new RequestBuilder(0)));
                // DrawerBannerListener receives the banner and the header's ad layout to handle ad
                // events.
                bannerView.setAdListener(new DrawerBannerListener(context, bannerView, adLayout));
                return;
            default:
                MobileAds.initialize(activity, new EmptyInitListener());
                return;
        }
    }
}
