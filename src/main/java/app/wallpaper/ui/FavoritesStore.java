/*
 * Stores the favorite images as a JSON array of objects with url, userName and pixLink under the
 * key "items" of a private preferences file. Every call reads and parses the whole array afresh
 * through load(), changes it, and writes the full string back, so no copy is held in memory
 * between calls. The url is the identity: add skips a url already present, and remove drops its
 * entry.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The favorite images, kept in the order they were added in the "favorites" preferences file, so
 * they last across restarts.
 */
public final class FavoritesStore {
    public final SharedPreferences prefs;

    public FavoritesStore(Context context) {
        this.prefs = context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    /**
     * An unreadable stored string yields an empty array, so a corrupt value acts as no favorites
     * and the next add or remove overwrites it.
     */
    private JSONArray load() {
        try {
            return new JSONArray(prefs.getString("items", "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    // the position of url in array, or -1
    private static int indexOf(JSONArray array, String url) {
        for (int i = 0; i < array.length(); i++) {
            if (array.optJSONObject(i).optString("url").equals(url)) {
                return i;
            }
        }
        return -1;
    }

    public final boolean isFavorite(String url) {
        return indexOf(load(), url) != -1;
    }

    /** The favorites as ImageItems, oldest first; their colour is left at 0. */
    public final ArrayList getFavorites() {
        ArrayList<ImageItem> favorites = new ArrayList<>();
        JSONArray array = load();
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            favorites.add(new ImageItem(o.optString("url"), o.optString("userName"), o.optString("pixLink"), 0));
        }
        return favorites;
    }

    public final void add(ImageItem item) {
        JSONArray array = load();
        if (indexOf(array, item.url) != -1) {
            return;
        }
        try {
            // Entries are appended at the end, so array order is the order in which they were
            // added.
            array.put(new JSONObject().put("url", item.url).put("userName", item.userName).put("pixLink", item.pixLink));
        } catch (JSONException e) {
            return;
        }
        // apply() writes to disk asynchronously, but the in-memory preferences already hold the
        // new string, so an immediate load() sees the change.
        prefs.edit().putString("items", array.toString()).apply();
    }

    public final void remove(String url) {
        JSONArray array = load();
        int index = indexOf(array, url);
        if (index != -1) {
            // JSONArray.remove shifts the later entries down, so the rest keep their order.
            array.remove(index);
            prefs.edit().putString("items", array.toString()).apply();
        }
    }
}
