package tasks;

import android.view.View;
import android.widget.ScrollView;

/** kind 9: scrolls scrollView down so that the bottom of target (a view inside it) shows. */
public final class ScrollAction implements Runnable {
    public final ScrollView scrollView;
    public final View target;
    public final int kind;
    public final boolean smooth;

    public ScrollAction(ScrollView scrollView, View target, int kind, boolean smooth) {
        this.scrollView = scrollView;
        this.target = target;
        this.kind = kind;
        this.smooth = smooth;
    }

    @Override
    public final void run() {
        // target's bottom in the scroll view's content
        int bottom = target.getBottom();
        Object parent = target.getParent();
        while (parent instanceof View && parent != scrollView) {
            bottom += ((View) parent).getTop();
            parent = ((View) parent).getParent();
        }
        int y = Math.max(0, bottom - scrollView.getHeight());
        if (smooth) {
            scrollView.smoothScrollTo(0, y);
        } else {
            scrollView.scrollTo(0, y);
        }
    }
}
