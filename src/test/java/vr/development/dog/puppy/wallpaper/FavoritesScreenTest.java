package vr.development.dog.puppy.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import androidx.recyclerview.widget.RecyclerView;
import app.wallpaper.ui.ErrorItem;
import app.wallpaper.ui.FavoritesStore;
import app.wallpaper.ui.ImageItem;
import app.wallpaper.ui.ImageViewHolder;
import com.google.android.gms.internal.measurement.c5_2;
import java.util.HashSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class FavoritesScreenTest {

    private HelperActivity open(int favorites, boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(online ? DetailedState.CONNECTED : DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, online ? State.CONNECTED : State.DISCONNECTED));
        for (int i = 0; i < favorites; i++) {
            new FavoritesStore(app).add(new ImageItem("https://img.test/" + i + ".jpg", "user" + i, "https://page.test/" + i, 0));
        }
        Intent intent = new Intent(app, HelperActivity.class).putExtra("toWhere", "toFavorite");
        HelperActivity activity = Robolectric.buildActivity(HelperActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void threeFavoritesShowInColouredCardsWithBanners() {
        HelperActivity activity = open(3, true);
        RecyclerView grid = activity.recyclerView;
        int interval = c5_2.a(activity);
        HashSet<Integer> colours = new HashSet<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            int type = grid.getAdapter().getItemViewType(i);
            assertEquals("row " + i, (i + 1) % interval == 0 ? 2 : 1, type);
            if (type == 1) {
                ImageViewHolder holder = (ImageViewHolder) grid.findViewHolderForAdapterPosition(i);
                colours.add(holder.card.getCardBackgroundColor().getDefaultColor());
            }
        }
        assertEquals(3, colours.size());
    }

    @Test
    public void noFavoritesShowsTheNoFavRow() {
        assertErrorRow(open(0, true), R.drawable.no_fav);
    }

    @Test
    public void offlineShowsTheNoInternetRow() {
        assertErrorRow(open(3, false), R.drawable.no_internet);
    }

    private void assertErrorRow(HelperActivity activity, int imageRes) {
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(imageRes, ((ErrorItem) activity.items.get(0)).imageRes);
    }
}
