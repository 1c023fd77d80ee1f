/*
 * Wraps the loading row's view so the recycler can show it as a placeholder row.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the loading row (view type 0), shown while a grid waits for its images.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {
    public LoadingViewHolder(View view) {
        super(view);
    }
}
