// Stand-in for the Play in-app review service: the log of the review client, under the "PlayCore" log tag.
package playcore;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

public class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void log(String fmt, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(this.tag, fmt, args));
        }
    }

    /** "tag : message"; a format that does not fit its arguments gets them appended instead. */
    public static String format(String tag, String fmt, Object[] args) {
        String message;
        try {
            message = args.length == 0 ? fmt : String.format(Locale.US, fmt, args);
        } catch (IllegalFormatException e) {
            message = fmt + " " + Arrays.toString(args);
        }
        return tag + " : " + message;
    }
}
