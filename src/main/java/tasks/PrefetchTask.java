package tasks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.measurement.c5_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

import app.wallpaper.ui.ImageItem;
import vr.development.dog.puppy.wallpaper.R;

/**
 * Kind 1 fills the search cache for the default word at start. The static methods are the client
 * of the image search web service: GET address?key=&q=&safesearch=&per_page= answers
 * {"totalHits":n,"hits":[{"webformatURL","user","pageURL"}]}. Answers are kept as raw JSON under
 * their request URL in "sharedCachePref" (StartupTask clears it daily).
 */
public final class PrefetchTask implements Runnable {
    public static final int PAGE_SIZE = 60;
    public final int kind;
    public final Context context;

    public PrefetchTask(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        if (kind != 1) {
            return;
        }
        try {
            search(context, defaultWord(context), safeSearch(context));
        } catch (Throwable e) {
            Log.w("PrefetchTask", "prefetch failed", e);
        }
    }

    /** The "DefaultWord" setting, or the search_default_word resource when it is unset or empty. */
    public static String defaultWord(Context context) {
        String word = context.getSharedPreferences("sharedpref", 0).getString("DefaultWord", "");
        return word == null || word.trim().isEmpty() ? context.getString(R.string.search_default_word) : word.trim();
    }

    /** "safeModeId" 1 asks for images suitable for all ages. */
    public static boolean safeSearch(Context context) {
        return context.getSharedPreferences("sharedpref", 0).getInt("safeModeId", 0) == 1;
    }

    public static String requestUrl(Context context, String word, boolean safe) throws Exception {
        String address = context.getSharedPreferences("sharedpref", 0).getString("searchUrl", null);
        if (address == null || address.isEmpty()) {
            address = context.getString(R.string.search_url);
        }
        return address + (address.contains("?") ? "&" : "?") + "key=" + URLEncoder.encode(context.getString(R.string.search_key), "UTF-8")
                + "&q=" + URLEncoder.encode(word.trim(), "UTF-8") + "&safesearch=" + safe + "&per_page=" + PAGE_SIZE;
    }

    /**
     * The hits for word as ImageItems whose cards take the colours c5_2.n(1..10) in turn; an empty
     * list when there are none, null when the service could not be asked or answered badly.
     */
    public static ArrayList<ImageItem> search(Context context, String word, boolean safe) {
        try {
            String url = requestUrl(context, word, safe);
            SharedPreferences cache = context.getSharedPreferences("sharedCachePref", 0);
            String json = cache.getString(url, null);
            JSONObject answer = null;
            if (json != null) {
                try {
                    answer = new JSONObject(json);
                } catch (Exception e) {
                    answer = null;
                }
            }
            if (answer == null) {
                json = fetch(url);
                answer = new JSONObject(json);
                cache.edit().putString(url, json).apply();
            }
            JSONArray hits = answer.optJSONArray("hits");
            ArrayList<ImageItem> items = new ArrayList<>();
            for (int i = 0; hits != null && i < hits.length(); i++) {
                JSONObject hit = hits.getJSONObject(i);
                items.add(new ImageItem(hit.getString("webformatURL"), hit.optString("user"), hit.optString("pageURL"), c5_2.n(i % 10 + 1)));
            }
            return items;
        } catch (Exception e) {
            Log.w("PrefetchTask", "search failed for " + word, e);
            return null;
        }
    }

    public static String fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() != 200) {
                throw new Exception("HTTP " + connection.getResponseCode() + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
