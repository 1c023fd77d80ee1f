package app.wallpaper.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.recyclerview.widget.RecyclerView;

import vr.development.dog.puppy.wallpaper.R;

/**
 * Holder for image rows (view type 1). onBindViewHolder tints the card and loads the image.
 */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final SimpleDraweeView image;

    public ImageViewHolder(View view) {
        super(view);
        this.image = (SimpleDraweeView) view.findViewById(R.id.image_id);
        this.card = (CardView) view.findViewById(R.id.myCard);
    }
}
