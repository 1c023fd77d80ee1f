// Compile-only stand-in for a library-internal type that the app does not call (app/wallpaper/ui/ViewerBridge.java open).
package checks;

public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }
}
