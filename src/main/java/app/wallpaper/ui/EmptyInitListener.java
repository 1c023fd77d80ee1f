/*
 * Ad SDK initialisation listener that ignores the completion signal.
 */
package app.wallpaper.ui;

import adinit.InitCompleteListener;

public final class EmptyInitListener implements InitCompleteListener {
    @Override
    public final void onInitComplete() {
    }
}
