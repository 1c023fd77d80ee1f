// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java d).
package f2;

import com.google.android.gms.internal.ads.nr0;

public interface b_2 {
    c_2 d(nr0 configuration);
}
