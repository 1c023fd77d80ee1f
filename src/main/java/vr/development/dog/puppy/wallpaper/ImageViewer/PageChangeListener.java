package vr.development.dog.puppy.wallpaper.ImageViewer;

/**
 * Told which page of the viewer is shown: the first one when it opens, then each page swiped to.
 */
public interface PageChangeListener {
    void onPageSelected(int index);
}
