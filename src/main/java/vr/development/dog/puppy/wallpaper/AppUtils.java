/*
 * Stateless static helpers shared by the screens. Every method reads or writes through the Context
 * it is given, so all callers see the same resources and preferences.
 */
package vr.development.dog.puppy.wallpaper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The app's small shared helpers: the banner interval of the grids, the network check, the card
 * colours and an int setting writer.
 */
public final class AppUtils {

    // the card colours that the grids cycle through, for 1..10
    public static final int[] COLORS = {R.color.card_1, R.color.card_2, R.color.card_3, R.color.card_4,
            R.color.card_5, R.color.card_6, R.color.card_7, R.color.card_8, R.color.card_9, R.color.card_10};

    /** How many grid items stand between two banners. */
    public static int adInterval(Context context) {
        // Read from an integer resource, so it can differ between resource configurations.
        return context.getResources().getInteger(R.integer.ad_interval);
    }

    /** Whether the device has a connected active network. */
    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager or no active network (null info) both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The card colour resource for index 1..10. */
    public static int cardColor(int index) {
        // index is 1-based: cardColor(1) is the first entry and cardColor(10) the last, while 0 or
        // 11 throws ArrayIndexOutOfBoundsException.
        return COLORS[index - 1];
    }

    /** Stores value under key in the preferences file named file. */
    public static void putInt(String key, int value, Context context, String file) {
        // apply returns before the disk write; handleAction uses commit instead where the write
        // must finish first.
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
