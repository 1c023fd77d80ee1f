package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import viewerbind.ImageBinder;

/**
 * A full-screen viewer of urls: one page per url, opened at startPosition, with overlayView laid
 * over the pages. pageChangeListener hears of every shown page, the first one too.
 */
public final class ViewerBuilder implements ViewPager.OnPageChangeListener, DialogInterface.OnDismissListener {
    public final Context context;
    public final ArrayList<String> urls;
    public int startPosition;
    public ViewerOverlay overlayView;
    public PageChangeListener pageChangeListener;
    public ImageBinder imageLoader;
    /** A vertical fling on an unzoomed page closes the viewer. */
    public boolean swipeDismiss = true;
    /** Pinch zooms a page, double tap resets it. */
    public boolean zoomingAllowed = true;
    public DialogInterface.OnDismissListener dismissListener;
    public Dialog dialog;
    public ViewPager viewPager;

    public ViewerBuilder(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public final void show() {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new Pages());
        int start = Math.max(0, Math.min(startPosition, urls.size() - 1));
        viewPager.setCurrentItem(start, false);
        viewPager.addOnPageChangeListener(this);
        root.addView(viewPager, new FrameLayout.LayoutParams(-1, -1));
        if (overlayView != null) {
            if (overlayView.getParent() != null) {
                ((ViewGroup) overlayView.getParent()).removeView(overlayView);
            }
            root.addView(overlayView, new FrameLayout.LayoutParams(-1, -1));
        }
        dialog.setContentView(root);
        dialog.setOnDismissListener(this);
        if (pageChangeListener != null && !urls.isEmpty()) {
            pageChangeListener.onPageSelected(start);
        }
        dialog.show();
    }

    @Override
    public final void onPageSelected(int index) {
        // A page swiped away leaves its zoom behind.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            viewPager.getChildAt(i).setScaleX(1f);
            viewPager.getChildAt(i).setScaleY(1f);
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(index);
        }
    }

    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (dismissListener != null) {
            dismissListener.onDismiss(dialogInterface);
        }
    }

    /** One SimpleDraweeView per url, filled through imageLoader. */
    final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView page = new SimpleDraweeView(context);
            page.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            if (imageLoader != null) {
                imageLoader.loadImage(page, urls.get(position));
            } else {
                page.setImageURI(Uri.parse(urls.get(position)));
            }
            if (zoomingAllowed || swipeDismiss) {
                page.setOnTouchListener(new Gestures(page));
            }
            container.addView(page, new ViewGroup.LayoutParams(-1, -1));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /** Pinch zoom and fling-to-close on one page, as zoomingAllowed and swipeDismiss allow. */
    final class Gestures extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        final View page;
        final GestureDetector flings;
        final ScaleGestureDetector pinch;

        Gestures(View page) {
            this.page = page;
            this.flings = new GestureDetector(context, this);
            this.pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scale = Math.max(1f, Math.min(4f, page.getScaleX() * detector.getScaleFactor()));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    return true;
                }
            });
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (zoomingAllowed) {
                pinch.onTouchEvent(event);
            }
            flings.onTouchEvent(event);
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            page.setScaleX(1f);
            page.setScaleY(1f);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
            if (swipeDismiss && page.getScaleX() == 1f && Math.abs(velocityY) > 2 * Math.abs(velocityX)
                    && Math.abs(velocityY) > 1500) {
                dialog.dismiss();
            }
            return true;
        }
    }
}
