/*
 * Looks up an error row's image, title and hint views once, so ImageListAdapter.onBindViewHolder
 * can fill them from an ErrorItem.
 */
package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import vr.development.dog.puppy.wallpaper.R;

public final class ErrorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView hintView;
    public final TextView titleView;

    /**
     * findViewById returns null for an id missing from the inflated layout, which would leave that
     * field null.
     */
    public ErrorViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.id_error_title);
        this.hintView = (TextView) view.findViewById(R.id.id_error_hint);
        this.imageView = (ImageView) view.findViewById(R.id.img_error);
    }
}
