package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.wp;

import java.util.ArrayList;

import adsdk.AdLoadRequest;
import adsdk.RequestBuilder;
import app.wallpaper.ui.ClickHandler;
import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import interstitial.InterstitialLoader;
import interstitial.LoadCallback;
import vr.development.dog.puppy.wallpaper.R;

/**
 * Laid over the viewer's pages: the shown image's user name and page link, a heart that adds or
 * removes it in the favorites, and the set-wallpaper and share buttons.
 */
public final class ViewerOverlay extends FrameLayout implements View.OnClickListener {
    /** Overlay action clicks of the whole app; ClickHandler shows an ad on the 2nd, 7th, 12th... */
    public static int clickCount;
    public static wp interstitialAd;
    public static boolean adLoading;

    public final Context context;
    public ImageItem currentImage;
    public ArrayList<String> fullImageList = new ArrayList<>();
    public boolean isFromFavorites;
    public int favIcon = R.drawable.ic_favorite;
    public int scrollPosition;
    /** WallpaperManager flags for the set-wallpaper dialog: 1 home, 2 lock, 3 both. */
    public int selectedAction;
    public final TextView userNameView;
    public final TextView linkView;
    public final ImageView heartView;
    public final Button setButton;
    public final Button shareButton;
    /** The open set-wallpaper dialog, its screen choice, apply button and preview worker. */
    public Dialog wallpaperDialog;
    public RadioGroup modeGroup;
    public Button applyButton;
    public WallpaperViewer viewer;

    public ViewerOverlay(Context context) {
        super(context);
        this.context = context;
        this.selectedAction = savedMode();
        int pad = dp(12);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(0x99000000);
        panel.setPadding(pad, pad, pad, pad + dp(36));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        userNameView = text(18);
        top.addView(userNameView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        heartView = new ImageView(context);
        top.addView(heartView, new LinearLayout.LayoutParams(dp(40), dp(40)));
        panel.addView(top);
        linkView = text(13);
        linkView.setTextColor(0xFFB3D4FF);
        panel.addView(linkView);
        LinearLayout buttons = new LinearLayout(context);
        setButton = new Button(context);
        setButton.setText("Set wallpaper");
        shareButton = new Button(context);
        shareButton.setText("Share");
        buttons.addView(setButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(shareButton, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        panel.addView(buttons);
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        initViews();
    }

    private TextView text(int sp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    private int savedMode() {
        int mode = context.getSharedPreferences("sharedpref", 0).getInt("mode", 3);
        return mode >= 1 && mode <= 3 ? mode : 3;
    }

    public final void setUrls(ImageItem item) {
        currentImage = item;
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

    /** Wires the heart, link and buttons and shows the current state. */
    public final void initViews() {
        heartView.setOnClickListener(this);
        linkView.setOnClickListener(this);
        setButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        refresh();
    }

    public final void refresh() {
        userNameView.setText(currentImage == null ? "" : currentImage.userName);
        linkView.setText(currentImage == null ? "" : currentImage.pixLink);
        heartView.setImageResource(favIcon);
    }

    @Override
    public final void onClick(View view) {
        if (currentImage == null) {
            return;
        }
        if (view == heartView) {
            FavoritesStore store = new FavoritesStore(context);
            boolean wasFavorite = store.isFavorite(currentImage.url);
            if (wasFavorite) {
                store.remove(currentImage.url);
            } else {
                store.add(currentImage);
            }
            setFavIcon(wasFavorite ? R.drawable.ic_favorite : R.drawable.ic_favorited);
            Toast.makeText(context, wasFavorite ? "Removed from favorites" : "Added to favorites", Toast.LENGTH_SHORT).show();
        } else if (view == linkView) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(currentImage.pixLink)));
            } catch (ActivityNotFoundException | IllegalArgumentException e) {
                Toast.makeText(context, "No app can open this link.", Toast.LENGTH_SHORT).show();
            }
        } else if (view == setButton) {
            showWallpaperDialog();
        } else if (view == shareButton) {
            new c.i(10, new WallpaperViewer(context, currentImage.url), currentImage.url).run();
        }
    }

    /** The preview with the choice of screens; its apply button goes through ClickHandler. */
    public final void showWallpaperDialog() {
        Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(16), dp(16), dp(16), dp(16));
        ImageView preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        box.addView(preview, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(240)));
        RadioGroup group = new RadioGroup(context);
        String[] names = {"Home screen", "Lock screen", "Home and lock screens"};
        for (int flag = 1; flag <= 3; flag++) {
            RadioButton option = new RadioButton(context);
            option.setId(flag);
            option.setText(names[flag - 1]);
            group.addView(option);
        }
        selectedAction = savedMode();
        group.check(selectedAction);
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> selectedAction = checkedId);
        box.addView(group);
        Button apply = new Button(context);
        apply.setText("Apply");
        apply.setOnClickListener(new ClickHandler(1, this, dialog));
        box.addView(apply);
        dialog.setContentView(box);
        wallpaperDialog = dialog;
        modeGroup = group;
        applyButton = apply;
        viewer = new WallpaperViewer(context, currentImage.url);
        viewer.execute(new q2.n_2(viewer, preview, dialog));
        dialog.show();
    }

    public final void loadInterstitial() {
        adLoading = true;
        InterstitialLoader.load(context, context.getString(R.string.interstitial_id), new AdLoadRequest(new RequestBuilder(0)), new LoadCallback() {
            @Override
            public void onAdLoaded(wp ad) {
                interstitialAd = ad;
                adLoading = false;
            }

            @Override
            public void onAdFailedToLoad(int code) {
                adLoading = false;
            }
        });
    }

    /**
     * Sets the image at url as the wallpaper on the screens in action. The restart keys are written
     * first: the new wallpaper can restart the app's screens, which then reopen this image.
     */
    public final void handleAction(String url, int action, Dialog dialog) {
        if (WallpaperViewer.activeTask != null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("WALLPAPER_RESTART_PREF", 0).edit()
                .putString("saved_img_url", url)
                .putString("saved_img_list", TextUtils.join("###", fullImageList))
                .putString("saved_user_name", currentImage.userName)
                .putString("saved_pix_link", currentImage.pixLink)
                .putInt("forced_scroll_pos", scrollPosition);
        if (isFromFavorites) {
            editor.putBoolean("from_favorites", true);
        } else {
            editor.remove("from_favorites");
        }
        editor.commit();
        WallpaperViewer worker = viewer != null && url.equals(viewer.wallpaper.source) ? viewer : new WallpaperViewer(context, url);
        worker.mode = action;
        ViewerCallback callback = new ViewerCallback(worker);
        WallpaperViewer.activeTask = callback;
        worker.execute(new c.i(16, callback, dialog));
    }
}
