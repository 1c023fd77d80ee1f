// Compile-only stand-in for a library-internal type that the app does not call (app/wallpaper/ui/ViewerBridge.java open).
package dbhelper;

public interface OpenHelper {
    Object getWritable();
}
