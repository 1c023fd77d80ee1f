/*
 * Sends a trimmed, non-blank submitted query to the search method of the view pager's
 * MainPagerAdapter, then clears and collapses the search box. The kind and fromFavorites arguments
 * are accepted but not kept.
 */
package handlers;

import androidx.appcompat.widget.SearchView;

import ui.MainPagerAdapter;
import vr.development.dog.puppy.wallpaper.MainActivity;

/** The main screen's search box (kind 23): a submitted word is shown in the main page. */
public final class TextQueryListener implements SearchView.OnQueryTextListener {
    public final MainActivity activity;
    public final SearchView searchView;

    public TextQueryListener(MainActivity activity, SearchView searchView, int kind, boolean fromFavorites) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Blank input is ignored but still reported as handled, so SearchView does not run its own
        // submit action.
        if (!query.trim().isEmpty()) {
            ((MainPagerAdapter) activity.viewPager.getAdapter()).search(query.trim());
            // Passing false clears the text without submitting again.
            searchView.setQuery("", false);
            searchView.clearFocus();
            searchView.setIconified(true);
        }
        return true;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Returning false leaves text changes to SearchView's default handling.
        return false;
    }
}
