/*
 * Wraps the banner container view so the recycler can hold banner rows like any other row.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for banner rows (view type 2). Its item view is the container the banner is added to.
 */
public final class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View view) {
        super(view);
    }
}
