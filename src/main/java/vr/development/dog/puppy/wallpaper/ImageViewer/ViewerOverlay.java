/*
 * The bottom panel of the image viewer, built entirely in code, with all its taps routed through
 * onClick. Callers such as the viewer's page listener push in the current ImageItem, url list,
 * scroll position and favorites flag. handleAction writes these to "WALLPAPER_RESTART_PREF" before
 * it runs the set-wallpaper task. The static interstitial fields are shared by every overlay, and
 * WallpaperViewer.activeTask allows only one wallpaper task at a time.
 */
package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import adsdk.AdLoadRequest;
import adsdk.RequestBuilder;
import app.wallpaper.ui.ClickHandler;
import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoader;
import interstitial.LoadCallback;
import tasks.TaskRunnable;
import vr.development.dog.puppy.wallpaper.R;

/** The shown image's user name and link, the favorite heart, set-wallpaper and share. */
public final class ViewerOverlay extends LinearLayout implements View.OnClickListener {
    public static int clickCount;
    /**
     * Shared across overlays; OverlayAdCallback sets it to null once the ad shows, so each ad is
     * shown at most once.
     */
    public static InterstitialAd interstitialAd;
    /**
     * True from a load request until its callback answers, whether or not the load succeeds.
     */
    public static boolean adLoading;

    public final Context context;
    public ImageItem currentImage;
    public ArrayList<String> fullImageList;
    public boolean isFromFavorites;
    public int favIcon;
    /**
     * Saved with the restart keys as "forced_scroll_pos".
     */
    public int scrollPosition;
    /** WallpaperManager flags: 1 home, 2 lock, 3 both. */
    public int selectedAction;
    public final TextView userNameView;
    public final TextView linkView;
    public final ImageView heartView;
    public final Button setButton;
    public final Button shareButton;
    public Dialog wallpaperDialog;
    public RadioGroup modeGroup;
    public Button applyButton;
    /**
     * Created for each set-wallpaper dialog. handleAction uses it, so showWallpaperDialog must
     * have run first.
     */
    public WallpaperViewer viewer;

    public ViewerOverlay(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        // Translucent black behind the white text.
        setBackgroundColor(0x99000000);
        setPadding(dp(12), dp(12), dp(12), dp(48));
        LinearLayout top = new LinearLayout(context);
        userNameView = text(18);
        // Zero width with weight 1 lets the name take whatever space the 40 dp heart leaves.
        top.addView(userNameView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        heartView = new ImageView(context);
        top.addView(heartView, new LayoutParams(dp(40), dp(40)));
        addView(top);
        linkView = text(13);
        addView(linkView);
        LinearLayout buttons = new LinearLayout(context);
        setButton = button(buttons, "Set wallpaper");
        shareButton = button(buttons, "Share");
        addView(buttons);
        // Listeners are attached only after every view exists.
        initViews();
    }

    private TextView text(int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        return view;
    }

    private Button button(LinearLayout row, String label) {
        Button button = new Button(context);
        button.setText(label);
        row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private int dp(int value) {
        // Density-scaled: 12 dp is 36 pixels at density 3.0. Math.round turns 1 dp at density 1.5
        // into 2 pixels rather than 1.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public final void setUrls(ImageItem item) {
        currentImage = item;
        // Replacing the item also redraws the name and link lines.
        refresh();
    }

    public final void setFullImageList(ArrayList<String> urls) {
        fullImageList = urls;
    }

    public final void setIsFromFavorites(boolean fromFavorites) {
        isFromFavorites = fromFavorites;
    }

    public final void setFavIcon(int drawableRes) {
        favIcon = drawableRes;
        heartView.setImageResource(drawableRes);
    }

    public final void setCurrentScrollPosition(int position) {
        scrollPosition = position;
    }

    public final void initViews() {
        heartView.setOnClickListener(this);
        setButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    public final void refresh() {
        userNameView.setText(currentImage.userName);
        linkView.setText(currentImage.pixLink);
    }

    @Override
    public final void onClick(View view) {
        if (view == heartView) {
            FavoritesStore store = new FavoritesStore(context);
            // Checks the store rather than favIcon, so the toggle follows the saved state.
            if (store.isFavorite(currentImage.url)) {
                store.remove(currentImage.url);
                setFavIcon(R.drawable.ic_favorite);
            } else {
                store.add(currentImage);
                setFavIcon(R.drawable.ic_favorited);
            }
        } else if (view == setButton) {
            showWallpaperDialog();
        } else {
            // Any other view, which is only shareButton among the views given this listener, hands
            // the url to a TaskRunnable of case 10. That task gets a fresh WallpaperViewer and
            // runs on the calling thread.
            new TaskRunnable(10, new WallpaperViewer(context, currentImage.url), currentImage.url).run();
        }
    }

    public final void showWallpaperDialog() {
        wallpaperDialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(VERTICAL);
        ImageView preview = new ImageView(context);
        box.addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, dp(240)));
        modeGroup = new RadioGroup(context);
        String[] names = {"Home screen", "Lock screen", "Home and lock screens"};
        // Each radio id is the flag itself, so the checked id needs no mapping; names[flag - 1]
        // gives "Lock screen" for flag 2.
        for (int flag = 1; flag <= 3; flag++) {
            RadioButton option = new RadioButton(context);
            option.setId(flag);
            option.setText(names[flag - 1]);
            modeGroup.addView(option);
        }
        // Starts from the "mode" setting that ClickListener writes, with default 3 (both screens).
        selectedAction = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("mode", 3);
        modeGroup.check(selectedAction);
        // A choice made here lasts only for this dialog; the "mode" setting is not rewritten.
        modeGroup.setOnCheckedChangeListener((radioGroup, checkedId) -> selectedAction = checkedId);
        box.addView(modeGroup);
        applyButton = new Button(context);
        applyButton.setText("Apply");
        applyButton.setOnClickListener(new ClickHandler(1, this, wallpaperDialog));
        box.addView(applyButton);
        wallpaperDialog.setContentView(box);
        // A fresh viewer for each dialog; both the preview download and handleAction's later task
        // run on it.
        viewer = new WallpaperViewer(context, currentImage.url);
        // The dialog opens at once, and the preview appears when PreviewLoader's posted step runs.
        viewer.execute(new PreviewLoader(viewer, preview, wallpaperDialog));
        wallpaperDialog.show();
    }

    public final void loadInterstitial() {
        // Set before the request, so a pending load can be seen.
        adLoading = true;
        // The ad unit id comes from a string resource.
        InterstitialLoader.load(context, context.getString(R.string.interstitial_id), new AdLoadRequest(new RequestBuilder(0)), new LoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                adLoading = false;
            }

            @Override
            public void onAdFailedToLoad(int code) {
                adLoading = false;
            }
        });
    }

    /** The keys come first: a new wallpaper can restart the screens, which then reopen the image. */
    public final void handleAction(String url, int action, Dialog dialog) {
        // Only one wallpaper task runs at a time; while activeTask is set, another Apply does
        // nothing.
        if (WallpaperViewer.activeTask != null) {
            return;
        }
        // commit writes synchronously, so the keys are saved before the task starts. The url list
        // is joined into one string with "###".
        context.getSharedPreferences("WALLPAPER_RESTART_PREF", Context.MODE_PRIVATE).edit()
                .putString("saved_img_url", url)
                .putString("saved_img_list", TextUtils.join("###", fullImageList))
                .putString("saved_user_name", currentImage.userName)
                .putString("saved_pix_link", currentImage.pixLink)
                .putBoolean("from_favorites", isFromFavorites)
                .putInt("forced_scroll_pos", scrollPosition)
                .commit();
        // The flag chosen in the dialog goes to viewer.mode before the task starts.
        viewer.mode = action;
        ViewerCallback callback = new ViewerCallback(viewer);
        // Set before execute, so a tap arriving while the task is still queued is already refused.
        WallpaperViewer.activeTask = callback;
        viewer.execute(new TaskRunnable(16, callback, dialog));
    }
}
