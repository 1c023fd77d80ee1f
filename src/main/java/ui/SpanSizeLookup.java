package ui;

import android.app.Activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vr.development.dog.puppy.wallpaper.HelperActivity;

/**
 * Image rows (view type 1) take one column; banner, error and loading rows the whole width. The
 * rows' adapter is recyclerView's; when that is unset, a HelperActivity's grid.
 */
public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int spanCount;
    public final int kind;
    public final Activity activity;
    public RecyclerView recyclerView;

    public SpanSizeLookup(int spanCount, int kind, Activity activity) {
        this.spanCount = spanCount;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final int getSpanSize(int position) {
        RecyclerView view = recyclerView;
        if (view == null && activity instanceof HelperActivity) {
            view = ((HelperActivity) activity).recyclerView;
        }
        RecyclerView.Adapter adapter = view == null ? null : view.getAdapter();
        if (adapter == null || position >= adapter.getItemCount() || adapter.getItemViewType(position) == 1) {
            return 1;
        }
        return spanCount;
    }
}
