// Stand-in for the Play in-app review service: the message and reference page anchor of error -1.
package reviewerrors;

import java.util.HashMap;

public final class ReviewErrorCodes {
    /**
     * Only code -1 has an entry here, unlike the Play review library, which also defines other
     * error codes.
     */
    public static final HashMap messages = new HashMap();
    public static final HashMap anchors = new HashMap();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        anchors.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
