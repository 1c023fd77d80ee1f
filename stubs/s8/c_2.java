// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java f).
package s8;

import android.content.Context;
import java.util.concurrent.Executor;

public class c_2 {
    public c_2(Context context, Object key, Object first, Object second, Executor executor) {
    }
}
