/*
 * Scrolls a ScrollView so that a descendant's bottom edge lines up with the viewport's bottom;
 * kind and smooth are accepted but not kept.
 */
package tasks;

import android.view.View;
import android.widget.ScrollView;

/** kind 9: scrolls scrollView down so that the bottom of target (a view inside it) shows. */
public final class ScrollAction implements Runnable {
    public final ScrollView scrollView;
    public final View target;

    public ScrollAction(ScrollView scrollView, View target, int kind, boolean smooth) {
        this.scrollView = scrollView;
        this.target = target;
    }

    @Override
    public final void run() {
        // target's bottom in the scroll view's content
        int bottom = target.getBottom();
        // Adding each ancestor's top up to the scroll view turns target's bottom into content
        // coordinates; e.g. bottom 40 inside a child at top 300 gives 340, and a 200 px viewport
        // then scrolls to 140.
        for (View parent = (View) target.getParent(); parent != scrollView; parent = (View) parent.getParent()) {
            bottom += parent.getTop();
        }
        scrollView.scrollTo(0, bottom - scrollView.getHeight()); // ScrollView keeps it in range
    }
}
