// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java d).
package g2;

import android.content.Context;

public class i implements f2.c_2 {
    public i(Context context, String name, a5.a_2 callback, boolean flagA, boolean flagB) {
    }
}
