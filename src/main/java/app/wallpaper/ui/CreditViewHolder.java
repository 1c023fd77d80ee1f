package app.wallpaper.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import vr.development.dog.puppy.wallpaper.R;

/**
 * Holder for credit rows (view type 3). Clicks on the credit image go to a CreditClickListener built
 * with this holder.
 */
public final class CreditViewHolder extends RecyclerView.ViewHolder {
    public final ImageListAdapter owner;

    public CreditViewHolder(ImageListAdapter imageListAdapter, View view) {
        super(view);
        this.owner = imageListAdapter;
        ((ImageView) view.findViewById(R.id.credit_img)).setOnClickListener(new CreditClickListener(1, this));
    }
}
