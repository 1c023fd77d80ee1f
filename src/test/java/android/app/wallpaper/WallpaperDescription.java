// Stand-in for Android 16's android.app.wallpaper.WallpaperDescription (API 36): Robolectric 4.18.1's
// ShadowWallpaperManager names it in method signatures, and android-all for SDK 35 lacks it, so without
// it WallpaperManager fails to load in tests (NoClassDefFoundError). Nothing uses its members.
package android.app.wallpaper;

/**
 * Declares no fields or methods of its own; only its fully qualified name has to resolve when the
 * class is loaded.
 */
public final class WallpaperDescription {
}
