/*
 * Covers HelperActivity as a favorites grid and as a settings page, each opened from the toWhere
 * and coll_id intent extras. favorites saves a number of items to FavoritesStore before opening;
 * choose taps a settings card, picks an item in the dialog that opens, and returns the sharedpref
 * file where the choice is stored. The grid tests check row types, card colours and error rows.
 * The settings tests check stored values, the result sent back to the caller, and the intents
 * started by each card.
 */
package vr.development.dog.puppy.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.wallpaper.ui.ErrorItem;
import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import app.wallpaper.ui.ImageViewHolder;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HelperActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private HelperActivity open(String toWhere, String collId) {
        Intent intent = new Intent(app, HelperActivity.class).putExtra("toWhere", toWhere).putExtra("coll_id", collId);
        return Robolectric.buildActivity(HelperActivity.class, intent).setup().get();
    }

    private HelperActivity favorites(int favorites) {
        for (int i = 0; i < favorites; i++) {
            // Each favorite gets its own URL, so saving them never replaces an earlier one.
            new FavoritesStore(app).add(new ImageItem("https://img.test/" + i, "user", "https://page.test/", 0));
        }
        return open("toFavorite", "none");
    }

    private SharedPreferences choose(HelperActivity activity, int card, int item) {
        activity.findViewById(card).performClick();
        // Item indexes are zero-based and taken from the latest AlertDialog, which is the one the
        // card just opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE);
    }

    @Test
    public void threeFavoritesShowInColouredCardsWithBanners() {
        HelperActivity activity = favorites(3);
        RecyclerView grid = activity.recyclerView;
        // Every interval-th row is a banner: with an interval of 4, rows 0 to 2 are image rows of
        // type 1 and row 3 is a banner of type 2.
        int interval = AppUtils.adInterval(activity);
        HashSet<Integer> colours = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            int type = grid.getAdapter().getItemViewType(i);
            assertEquals("row " + i, (i + 1) % interval == 0 ? 2 : 1, type);
            if (type == 1) {
                ImageViewHolder holder = (ImageViewHolder) grid.findViewHolderForAdapterPosition(i);
                // Collecting background colours in a set shows that no two of the three image
                // cards share a colour.
                colours.add(holder.card.getCardBackgroundColor().getDefaultColor());
            }
        }
        assertEquals(3, colours.size());
    }

    @Test
    public void noFavoritesShowsTheNoFavRow() {
        // An empty store gives a single row with the no_fav image.
        assertErrorRow(favorites(0), R.drawable.no_fav);
    }

    @Test
    public void offlineShowsTheNoInternetRow() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Being offline wins over stored favorites: with three saved, the only row is still
        // no_internet.
        assertErrorRow(favorites(3), R.drawable.no_internet);
    }

    private void assertErrorRow(HelperActivity activity, int imageRes) {
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(imageRes, ((ErrorItem) activity.items.get(0)).imageRes);
    }

    @Test
    public void columnsAreStoredAndBackReturnsTheChange() {
        HelperActivity activity = open("ToSettings", "none");
        // Picking item 2 in the columns dialog stores spanCount 3.
        assertEquals(3, choose(activity, R.id.ic_card_span, 2).getInt("spanCount", 0));
        activity.findViewById(R.id.imgBack).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Back returns RESULT_OK with result set to the string true, and then finishes the
        // activity.
        assertEquals("true", shadow.getResultIntent().getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardsStartTheirIntents() {
        HelperActivity activity = open("ToSettings", "scrollToBottom");
        ShadowActivity shadow = shadowOf(activity);
        // The same details path is used both in the web link and in the market URI below.
        String store = "details?id=" + activity.getPackageName();
        activity.findViewById(R.id.id_card_recommend).performClick();
        // Recommend wraps an ACTION_SEND text in a chooser, so the send intent is read from
        // EXTRA_INTENT.
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/" + store));
        activity.findViewById(R.id.id_card_rate).performClick();
        assertEquals("market://" + store, shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.id_card_feedback).performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback opens an email intent addressed to the support address from the string
        // resources.
        assertEquals("mailto:" + activity.getString(R.string.settings_support_email), mail.getDataString());
        activity.findViewById(R.id.id_card_privacy).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.settings_privacy_url), privacy.getDataString());
    }

    @Test
    public void safeModeIsStored() {
        HelperActivity activity = open("ToSettings", "none");
        // Picking item 1 stores safeModeId 1, updates the hint below the card, and sets resultSet.
        assertEquals(1, choose(activity, R.id.ic_card_safe, 1).getInt("safeModeId", 0));
        assertEquals("Show only images suitable for all ages.", ((TextView) activity.findViewById(R.id.id_safe_hint)).getText().toString());
        assertTrue(activity.resultSet);
    }

    @Test
    public void adCardOpensThePrivacyOptionsForm() {
        open("ToSettings", "none").findViewById(R.id.id_card_ad_settings).performClick();
        // The ad settings card opens a dialog right away.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void wallpaperModeIsStored() {
        // Picking item 1 in the mode dialog stores mode 2, so the stored value is not the item
        // index.
        assertEquals(2, choose(open("ToSettings", "none"), R.id.ic_card_mode, 1).getInt("mode", 0));
    }
}
