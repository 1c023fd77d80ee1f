/*
 * Queries the image search service for a word and turns each hit into an ImageItem, reading the
 * service address, default word and safe flag from the "sharedpref" preferences. The full request
 * URL is the cache key, so a repeat of the same word and safe flag reuses the stored JSON without
 * any network traffic. run() warms that cache for the default word by calling search and
 * discarding the list. Any failure in building the URL, fetching, parsing or reading fields ends
 * in a logged warning and a null result.
 */
package tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.wallpaper.ui.ImageItem;
import vr.development.dog.puppy.wallpaper.AppUtils;
import vr.development.dog.puppy.wallpaper.R;

/**
 * Kind 1 fills the search cache for the default word at start. The static methods are the client
 * of the image search web service (GET address?key=&q=&safesearch=&per_page=); answers are kept
 * under their request URL in "sharedCachePref" (StartupTask clears it daily).
 */
public final class PrefetchTask implements Runnable {
    /**
     * Page size sent with every request, so one search returns at most this many hits.
     */
    public static final int PAGE_SIZE = 60;
    public final Context context;

    public PrefetchTask(int kind, Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        // The returned list is dropped; only the cache write inside search matters here.
        search(context, defaultWord(context), safeSearch(context));
    }

    /** The "DefaultWord" setting, or the search_default_word resource when it is empty. */
    public static String defaultWord(Context context) {
        String word = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getString("DefaultWord", "");
        // An unset setting and an empty one both fall back to the resource: DefaultWord "" gives
        // search_default_word.
        return word.isEmpty() ? context.getString(R.string.search_default_word) : word;
    }

    /** "safeModeId" 1 asks for images suitable for all ages. */
    public static boolean safeSearch(Context context) {
        // Any other stored value, including the default 0, turns safe search off.
        return context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("safeModeId", 0) == 1;
    }

    /**
     * The hits for word as ImageItems whose cards take the colours AppUtils.cardColor(1..10) in
     * turn, or null when the service could not be asked.
     */
    public static ArrayList<ImageItem> search(Context context, String word, boolean safe) {
        try {
            // searchUrl in the preferences overrides the search_url resource; key and word are
            // URL-encoded as UTF-8, so "golden retriever" is sent as golden+retriever, and safe is
            // written as true or false.
            String url = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getString("searchUrl", context.getString(R.string.search_url))
                    + "?key=" + URLEncoder.encode(context.getString(R.string.search_key), "UTF-8")
                    + "&q=" + URLEncoder.encode(word, "UTF-8") + "&safesearch=" + safe + "&per_page=" + PAGE_SIZE;
            SharedPreferences cache = context.getSharedPreferences("sharedCachePref", Context.MODE_PRIVATE);
            String json = cache.getString(url, null);
            // A missing entry means a network fetch; a cached string skips fetch entirely.
            boolean fetched = json == null;
            if (fetched) {
                json = fetch(url);
            }
            // getJSONArray throws when hits is absent, so a reply without hits never reaches the
            // cache and the search returns null.
            JSONArray hits = new JSONObject(json).getJSONArray("hits");
            // a fetched answer is kept once it parses
            if (fetched) {
                cache.edit().putString(url, json).apply();
            }
            ArrayList<ImageItem> items = new ArrayList<>();
            for (int i = 0; i < hits.length(); i++) {
                JSONObject hit = hits.getJSONObject(i);
                // Colours cycle through cardColor(1..10): hit 0 gets 1, hit 9 gets 10 and hit 10
                // gets 1 again; a hit lacking any of the three fields throws and fails the whole
                // search.
                items.add(new ImageItem(hit.getString("webformatURL"), hit.getString("user"), hit.getString("pageURL"), AppUtils.cardColor(i % 10 + 1)));
            }
            return items;
        } catch (Exception e) {
            Log.w("PrefetchTask", "search failed for " + word, e);
            return null;
        }
    }

    public static String fetch(String url) throws Exception {
        // Connect and read each time out after 15 s, and an error status makes getInputStream
        // throw, which search turns into null.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // The loop ends when read returns -1 at the end of the stream; the collected bytes are
            // then decoded as UTF-8.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
