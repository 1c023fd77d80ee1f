package com.google.android.material.datepicker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.wallpaper.ui.CreditViewHolder;

import vr.development.dog.puppy.wallpaper.R;

/**
 * Kind 1: a tap on the credit image of a grid opens the image search service's site.
 */
public final class m_2 implements View.OnClickListener {
    public final int u;
    public final Object v;

    public m_2(int kind, Object target) {
        this.u = kind;
        this.v = target;
    }

    @Override
    public final void onClick(View view) {
        Context context = ((CreditViewHolder) v).owner.context;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.credit_url))));
        } catch (ActivityNotFoundException e) {
            // no browser: nothing to open
        }
    }
}
