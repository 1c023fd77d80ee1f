// Stand-in for the Play in-app review service: the review error codes, with their messages and the
// anchors of their entries in the ReviewErrorCode reference page.
package reviewerrors;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap messages = new HashMap();
    public static final HashMap anchors = new HashMap();

    static {
        put(-1, "PLAY_STORE_NOT_FOUND", "The Play Store app is either not installed or not the official version.");
        put(-2, "INVALID_REQUEST", "Call first requestReviewFlow to get the ReviewInfo.");
        put(-100, "INTERNAL_ERROR", "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
    }

    private static void put(int code, String anchor, String message) {
        messages.put(code, message);
        anchors.put(code, anchor);
    }
}
