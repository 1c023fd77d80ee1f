/*
 * Implements several unrelated callback interfaces around one target object, so each instance is
 * only valid through the interfaces whose cast its target satisfies. As a page listener it takes
 * an ImageListAdapter and syncs the favourite icon and overlay state to the selected page. The
 * bounds methods read a RowLayout, and the success, failure and cancel callbacks count down a
 * CountDownLatch. open wraps an OpenHelper's writable database; wrapSource reads an OffsetSource
 * and removeChildAt a RecyclerView.
 */
package app.wallpaper.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;
import dbdriver.DriverDatabase;
import dbhelper.OpenHelper;
import dbopen.DatabaseFactory;
import dbopen.DatabaseHandle;
import offsets.AbsolutePosition;
import offsets.OffsetSource;
import offsets.Position;
import offsets.ShiftedPosition;
import recycler.BoundsCallback;
import recycler.RowLayout;
import recycler.RowLayoutParams;
import tasks.CancelListener;
import tasks.FailureListener;
import tasks.SuccessListener;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import vr.development.dog.puppy.wallpaper.ImageViewer.PageChangeListener;
import vr.development.dog.puppy.wallpaper.R;

public final class ViewerBridge implements PageChangeListener, BoundsCallback, SuccessListener, FailureListener,
        CancelListener, DatabaseFactory {
    /**
     * Its type is fixed only by use; a wrong type fails with ClassCastException at the first cast.
     */
    public Object target;

    public ViewerBridge(Object target) {
        this.target = target;
    }

    @Override
    public DatabaseHandle open(String fileName) {
        Preconditions.checkNotNull(fileName, "fileName");
        return new DriverDatabase(((OpenHelper) this.target).getWritable());
    }

    @Override
    public int parentEnd() {
        RowLayout rowLayout = (RowLayout) this.target;
        // The end edge inside right padding, e.g. width 1080 with padding 16 gives 1064.
        return rowLayout.width - rowLayout.paddingRight();
    }

    @Override
    public int childStart(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RowLayoutParams) view.getLayoutParams();
        // The left edge includes the decoration inset and margin, so bounds checks count all the
        // space a child occupies.
        return view.getLeft() - ((RowLayoutParams) view.getLayoutParams()).decorInsets.left - layoutParams.leftMargin;
    }

    @Override
    public void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public View childAt(int index) {
        return ((RowLayout) this.target).childAt(index);
    }

    @Override
    public int parentStart() {
        return ((RowLayout) this.target).paddingLeft();
    }

    @Override
    public int childEnd(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RowLayoutParams) view.getLayoutParams();
        return view.getRight() + ((RowLayoutParams) view.getLayoutParams()).decorInsets.right + layoutParams.rightMargin;
    }

    @Override
    public void onPageSelected(int index) {
        ImageListAdapter imageListAdapter = (ImageListAdapter) this.target;
        // Stores the viewer page index, not the item position.
        imageListAdapter.position = index;
        FavoritesStore favoritesStore = new FavoritesStore(imageListAdapter.context);
        ArrayList arrayList = imageListAdapter.imageUrls;
        // The page index selects the URL from imageUrls; the icon shows whether the store holds it
        // as a favourite.
        if (favoritesStore.isFavorite((String) arrayList.get(index))) {
            imageListAdapter.viewerController.setFavIcon(R.drawable.ic_favorited);
        } else {
            imageListAdapter.viewerController.setFavIcon(R.drawable.ic_favorite);
        }
        // The page index is mapped back to an items position because items can hold non-image
        // rows. The URL must be present, since a -1 here would make the get below throw.
        int itemIndex = ImageListAdapter.indexOfUrl(imageListAdapter, (String) arrayList.get(index));
        ImageItem imageItem = (ImageItem) imageListAdapter.items.get(itemIndex);
        imageListAdapter.viewerController.setUrls(imageItem);
        imageListAdapter.viewerController.setFullImageList(arrayList);
        imageListAdapter.viewerController.setCurrentScrollPosition(itemIndex);
        imageListAdapter.viewerController.setIsFromFavorites(imageListAdapter.isFromFavorites);
        // Called after all setters, so the overlay redraws with the new page's state.
        imageListAdapter.viewerController.refresh();
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    public Position wrapSource(Position position) {
        // Absolute positions pass through unchanged. Others are shifted by the negated offset,
        // e.g. offset 4 gives ShiftedPosition(-4, position).
        return position instanceof AbsolutePosition ? position : new ShiftedPosition(-((OffsetSource) this.target).offset(), position);
    }

    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        View childAt = recyclerView.getChildAt(index);
        if (childAt != null) {
            // The detach notice and animation clear happen only when a child exists at that index;
            // removal is attempted either way.
            recyclerView.onChildDetachedFromWindow(childAt);
            childAt.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    public ViewerBridge() {
        // A count of 1 means the first success, failure or cancel releases every waiter.
        this.target = new CountDownLatch(1);
    }

    /**
     * Leaves target null, so only childStart and childEnd, which never read it, can be used.
     */
    public ViewerBridge(int kind) {}
}
