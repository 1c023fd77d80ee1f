// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java e).
package s0;

import java.util.ArrayList;

public class g_2 {
    public final ArrayList<c_2> b = new ArrayList<>();
    public h0.d_2 c;
    public h0.d_2 d;
}
