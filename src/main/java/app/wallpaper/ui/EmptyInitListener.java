package app.wallpaper.ui;

import adinit.InitCompleteListener;

import vr.development.dog.puppy.wallpaper.MainActivity;

/**
 * Init-complete callback whose body has no effect.
 */
public final class EmptyInitListener implements InitCompleteListener {
    @Override
    public final void onInitComplete() {
        int i = MainActivity.NO_FLAG;
    }
}
