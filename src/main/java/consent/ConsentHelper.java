/*
 * A PendingCallback subclass with one static instance slot, which stays null until something
 * assigns it.
 */
package consent;

import callback.PendingCallback;

// The app's one consent holder, created by StartupTask on the first start.
public final class ConsentHelper extends PendingCallback {
    public static ConsentHelper instance;
}
