/*
 * Builds and shows a full-screen image viewer. Callers set the public fields and then call show,
 * which creates the Dialog and a ViewPager over urls with overlayView pinned at the bottom. Each
 * page is a SimpleDraweeView loaded through imageLoader, with its own Gestures for pinch zoom and
 * fling-to-close. overlayView and pageChangeListener must be set before show, because both are
 * used there without null checks.
 */
package vr.development.dog.puppy.wallpaper.ImageViewer;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.GestureDetector;
import android.view.Gravity;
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

/** A full-screen pager of urls with overlayView laid over it. */
public final class ViewerBuilder {
    public final Context context;
    public final ArrayList<String> urls;
    /**
     * Index into urls of the first page shown; 0 unless set.
     */
    public int startPosition;
    public ViewerOverlay overlayView;
    public PageChangeListener pageChangeListener;
    /**
     * Default binder; it can be replaced before show.
     */
    public ImageBinder imageLoader = new ImageBinder(6, null);
    public boolean swipeDismiss = true;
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
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new Pages());
        // Set without animation and before the listener is added, so this jump fires no
        // onPageSelected.
        viewPager.setCurrentItem(startPosition, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                pageChangeListener.onPageSelected(index);
            }
        });
        dialog.setContentView(viewPager);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the overlay is full width and its own
        // height, pinned to the bottom over the pager.
        dialog.addContentView(overlayView, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        dialog.setOnDismissListener(dismissListener);
        // The explicit call gives the listener the start page, which the pager itself does not
        // report.
        pageChangeListener.onPageSelected(viewPager.getCurrentItem());
        dialog.show();
    }

    final class Pages extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            SimpleDraweeView page = new SimpleDraweeView(context);
            // FIT_CENTER shows the whole image inside the page without cropping.
            page.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            imageLoader.loadImage(page, urls.get(position));
            // Each page gets its own detector pair, and its zoom is stored in the page view's own
            // scale.
            page.setOnTouchListener(new Gestures(page));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view lets the pager drop pages far from the current one, and their zoom
            // is lost with them.
            container.removeView((View) object);
        }
    }

    /** Pinch zoom and vertical fling to close. */
    final class Gestures extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
        final View page;
        final GestureDetector flings;
        final ScaleGestureDetector pinch;

        Gestures(View page) {
            this.page = page;
            // This object is the gesture listener, so onFling below receives the flings.
            this.flings = new GestureDetector(context, this);
            this.pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    // Scale stays between 1 and 4: at 3.5, a pinch factor of 1.5 gives 5.25, which
                    // is clamped to 4. Only X is read because both axes are always set together.
                    float scale = Math.max(1f, Math.min(4f, page.getScaleX() * detector.getScaleFactor()));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    return true;
                }
            });
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // With zooming off, pinches never reach the scale detector.
            if (zoomingAllowed) {
                pinch.onTouchEvent(event);
            }
            flings.onTouchEvent(event);
            // Returning true consumes every event on the page.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
            // Closes only an unzoomed page on a fast, mostly vertical fling. vy 2000 with vx 500
            // qualifies (2000 > 1000 and > 1500), but vy 1200 does not.
            if (swipeDismiss && page.getScaleX() == 1f && Math.abs(velocityY) > 2 * Math.abs(velocityX)
                    && Math.abs(velocityY) > 1500) {
                dialog.dismiss();
            }
            return true;
        }
    }
}
