/*
 * Supplies the main screen's single pager page, a fragment holding a grid RecyclerView of image
 * results. search(word) on the adapter forwards to whichever fragment instantiateItem last
 * returned. That fragment shows a loading row, runs PrefetchTask.search on Runner's executor and
 * posts the hits back to the main thread. Each search takes a new number from searchCount, and
 * show drops any answer whose number is no longer the newest. Because items is the same list the
 * ImageListAdapter shows, every change is followed by notifyDataSetChanged.
 */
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

import java.util.ArrayList;

import app.wallpaper.ui.ErrorItem;
import app.wallpaper.ui.ImageItem;
import app.wallpaper.ui.ImageListAdapter;
import runner.Runner;
import tasks.PrefetchTask;
import vr.development.dog.puppy.wallpaper.AppUtils;
import vr.development.dog.puppy.wallpaper.R;

/** The main screen's one page: the grid of the image search for the current word. */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Null until the pager first instantiates its page, so search must not be called before then.
     */
    public PageFragment page;

    public MainPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int getCount() {
        return 1;
    }

    @Override
    public final Fragment getItem(int position) {
        // A new fragment each time; instantiateItem may instead return one the fragment manager
        // already holds.
        return new PageFragment();
    }

    // Also called for a page that the fragment manager restored, so page is always the shown one.
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        page = (PageFragment) super.instantiateItem(container, position);
        return page;
    }

    /** Shows word's images in the page (TextQueryListener). */
    public final void search(String word) {
        // The word is kept on the fragment, so if the view does not exist yet, onCreateView later
        // searches for this word instead of the default.
        page.word = word;
        page.search();
    }

    /** The grid of the search for word (the default word until another is searched). */
    public static final class PageFragment extends Fragment {
        /**
         * The sole row while a search is running.
         */
        public static final Object LOADING = "loading";
        public String word;
        public RecyclerView recyclerView;
        public ImageListAdapter adapter;
        /**
         * Raw list because it mixes LOADING, ErrorItem and ImageItem entries; the ImageListAdapter
         * is built over this same list.
         */
        public final ArrayList items = new ArrayList<>();
        // counts searches, so only the answer of the newest one is shown
        public int searchCount;

        @Override
        public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Context context = getActivity();
            // Columns come from the "spanCount" setting that ClickListener writes, default 2. They
            // are fixed for this view's life, so a change takes a rebuilt page.
            int spanCount = context.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt("spanCount", 2);
            recyclerView = new RecyclerView(context);
            GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
            SpanSizeLookup lookup = new SpanSizeLookup(spanCount, 0, getActivity());
            // Set so the lookup reads view types from this grid rather than from a
            // HelperActivity's recyclerView.
            lookup.recyclerView = recyclerView;
            layoutManager.setSpanSizeLookup(lookup);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ImageListAdapter(items, context, recyclerView);
            recyclerView.setAdapter(adapter);
            // First search: for word if it was set before the view existed, else for the default
            // word.
            search();
            return recyclerView;
        }

        public final void search() {
            if (adapter == null) {
                return; // onCreateView searches when the page is made
            }
            // Also used off the main thread by the lambda below.
            Context context = getActivity().getApplicationContext();
            if (word == null) {
                word = PrefetchTask.defaultWord(context);
            }
            // Copied, with the count and the safe-search flag, so the background task and show use
            // this call's values even if word changes meanwhile.
            String query = word;
            // Taken before the offline return, so an offline call still supersedes a search in
            // flight. For example, search 1 is running and search 2 finds no network, setting
            // searchCount to 2, so search 1's late answer is dropped.
            int count = ++searchCount;
            boolean safe = PrefetchTask.safeSearch(context);
            if (!AppUtils.isOnline(context)) {
                // Offline goes straight to the error row, with no loading row.
                show(count, query, null);
                return;
            }
            items.clear();
            items.add(LOADING);
            adapter.notifyDataSetChanged();
            // The search runs off the main thread, and its result is posted back to the main
            // looper because items and the adapter are only touched there.
            Runner.executor().execute(() -> {
                ArrayList<ImageItem> hits = PrefetchTask.search(context, query, safe);
                new Handler(Looper.getMainLooper()).post(() -> show(count, query, hits));
            });
        }

        // hits null: offline, or the service did not answer
        public final void show(int count, String query, ArrayList<ImageItem> hits) {
            if (count != searchCount) {
                return; // a newer search has started
            }
            items.clear();
            if (hits == null) {
                items.add(new ErrorItem(R.drawable.no_internet, Gravity.CENTER, "No internet connection", "You're offline. Check mobile data or Wi-Fi and try again."));
            } else if (hits.isEmpty()) {
                items.add(new ErrorItem(R.drawable.no_fav, Gravity.CENTER, "No images found", "Nothing matches \"" + query + "\". Try another word."));
            } else {
                items.addAll(hits);
            }
            adapter.notifyDataSetChanged();
            // Back to the top, so each new result list starts at its first row.
            recyclerView.scrollToPosition(0);
        }
    }
}
