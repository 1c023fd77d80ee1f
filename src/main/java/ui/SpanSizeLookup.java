/*
 * Tells a GridLayoutManager how many columns each row spans by asking the grid's adapter for that
 * row's view type.
 */
package ui;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vr.development.dog.puppy.wallpaper.HelperActivity;

/**
 * Image rows (view type 1) take one column; banner, error and loading rows the whole width. The
 * rows are recyclerView's; when that is unset, the HelperActivity's grid.
 */
public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;
    public final Activity activity;
    public RecyclerView recyclerView;

    /**
     * The kind argument is not stored.
     */
    public SpanSizeLookup(int spanCount, int kind, Activity activity) {
        this.spanCount = spanCount;
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        // With recyclerView unset, activity must be a HelperActivity whose recyclerView already
        // has an adapter. MainPagerAdapter's page sets recyclerView, so its grid never relies on
        // this.
        RecyclerView view = recyclerView != null ? recyclerView : ((HelperActivity) activity).recyclerView;
        // With 3 columns, images sit three to a row while a banner or error row spans all 3.
        return view.getAdapter().getItemViewType(position) == 1 ? 1 : spanCount;
    }
}
