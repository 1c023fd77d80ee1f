// Compile-only stand-in for a library-internal type that the app does not call (app/wallpaper/ui/ViewerBridge.java wrapSource).
package offsets;

public interface AbsolutePosition extends Position {
}
