package ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.c5_2;

import java.util.ArrayList;

import app.wallpaper.ui.ErrorItem;
import app.wallpaper.ui.ImageItem;
import app.wallpaper.ui.ImageListAdapter;
import runner.Runner;
import tasks.PrefetchTask;
import vr.development.dog.puppy.wallpaper.R;

/**
 * The main screen's pages: one page, the grid of the image search for the current word. search()
 * (TextQueryListener) changes the word.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    public PageFragment page;
    public String word;

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final Fragment getItem(int position) {
        return new PageFragment();
    }

    // Also called for a page that the fragment manager restored, so page is always the shown one.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        page = (PageFragment) super.instantiateItem(container, position);
        if (word != null) {
            page.word = word;
        }
        return page;
    }

    /** Shows word's images in the page, now or as soon as the page is made. */
    public final void search(String word) {
        this.word = word;
        if (page != null) {
            page.word = word;
            page.search();
        }
    }

    /**
     * The grid of the search for word (the default word until another is searched). While it loads
     * items hold one loading row; offline the no_internet row; with no hits a "No images found" row.
     */
    public static final class PageFragment extends Fragment {
        public static final Object LOADING = "loading";
        public String word;
        public RecyclerView recyclerView;
        public ImageListAdapter adapter;
        public final ArrayList items = new ArrayList<>();
        // counts searches, so only the answer of the newest one is shown
        public int searchCount;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = getActivity();
            if (word == null && savedInstanceState != null) {
                word = savedInstanceState.getString("word");
            }
            int spanCount = context.getSharedPreferences("sharedpref", 0).getInt("spanCount", 2);
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            SpanSizeLookup lookup = new SpanSizeLookup(spanCount, 0, getActivity());
            lookup.recyclerView = recyclerView;
            layoutManager.setSpanSizeLookup(lookup);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ImageListAdapter(items, context, recyclerView);
            recyclerView.setAdapter(adapter);
            search();
            return recyclerView;
        }

        @Override
        public final void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("word", word);
        }

        public final void search() {
            final Context context = getActivity() == null ? null : getActivity().getApplicationContext();
            if (adapter == null || context == null) {
                return; // onCreateView searches when the page is made
            }
            if (word == null || word.trim().isEmpty()) {
                word = PrefetchTask.defaultWord(context);
            }
            final String query = word;
            final int count = ++searchCount;
            items.clear();
            if (!c5_2.h(context)) {
                items.add(new ErrorItem(R.drawable.no_internet, Gravity.CENTER, "No internet connection", "You're offline. Check mobile data or Wi-Fi and try again."));
                adapter.notifyDataSetChanged();
                return;
            }
            items.add(LOADING);
            adapter.notifyDataSetChanged();
            final boolean safe = PrefetchTask.safeSearch(context);
            final Handler handler = new Handler(Looper.getMainLooper());
            Runner.executor().execute(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<ImageItem> hits = PrefetchTask.search(context, query, safe);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            show(count, query, hits);
                        }
                    });
                }
            });
        }

        public final void show(int count, String query, ArrayList<ImageItem> hits) {
            if (count != searchCount || adapter == null) {
                return; // a newer search has started, or the page is gone
            }
            items.clear();
            if (hits == null) {
                items.add(new ErrorItem(R.drawable.no_internet, Gravity.CENTER, "Search failed", "The image search service did not answer. Try again later."));
            } else if (hits.isEmpty()) {
                items.add(new ErrorItem(R.drawable.no_fav, Gravity.CENTER, "No images found", "Nothing matches \"" + query + "\". Try another word."));
            } else {
                items.addAll(hits);
            }
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }

        @Override
        public final void onDestroyView() {
            super.onDestroyView();
            adapter = null;
            recyclerView = null;
        }
    }
}
