package handlers;

import androidx.appcompat.widget.SearchView;

import ui.MainPagerAdapter;
import vr.development.dog.puppy.wallpaper.MainActivity;

/**
 * The main screen's search box (kind 23): a submitted word is shown in the main page, and the box
 * is cleared and collapsed. fromFavorites is false for the main screen.
 */
public final class TextQueryListener implements SearchView.OnQueryTextListener {
    public final MainActivity activity;
    public final SearchView searchView;
    public final int kind;
    public final boolean fromFavorites;

    public TextQueryListener(MainActivity activity, SearchView searchView, int kind, boolean fromFavorites) {
        this.activity = activity;
        this.searchView = searchView;
        this.kind = kind;
        this.fromFavorites = fromFavorites;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        String word = query == null ? "" : query.trim();
        if (word.isEmpty() || activity.viewPager == null || !(activity.viewPager.getAdapter() instanceof MainPagerAdapter)) {
            return true;
        }
        ((MainPagerAdapter) activity.viewPager.getAdapter()).search(word);
        activity.viewPager.setCurrentItem(0);
        searchView.setQuery("", false);
        searchView.clearFocus();
        searchView.setIconified(true);
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        return false;
    }
}
