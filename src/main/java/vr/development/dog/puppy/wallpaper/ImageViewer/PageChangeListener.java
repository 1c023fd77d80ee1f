/*
 * Callback for the viewer's pager; ViewerBuilder.show calls it for the start page, then again on
 * each swipe.
 */
package vr.development.dog.puppy.wallpaper.ImageViewer;

/** Told of each shown page of the viewer, the first one too. */
public interface PageChangeListener {
    void onPageSelected(int index);
}
