/*
 * Opens the credit_url string in whatever app handles ACTION_VIEW when the credit image is tapped.
 * It uses the context of the owner of the CreditViewHolder it holds.
 */
package app.wallpaper.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import vr.development.dog.puppy.wallpaper.R;

/**
 * Kind 1: a tap on the credit image of a grid opens the image search service's site.
 */
public final class CreditClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CreditClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target must be a CreditViewHolder; any other object throws ClassCastException on the
        // first tap.
        Context context = ((CreditViewHolder) target).owner.context;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.credit_url))));
        } catch (ActivityNotFoundException e) {
            // no browser: nothing to open
        }
    }
}
