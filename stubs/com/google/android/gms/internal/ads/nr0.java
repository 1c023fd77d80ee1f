// Compile-only stand-in for a library-internal type that the app does not call (callback/DispatchCallback.java d).
package com.google.android.gms.internal.ads;

public class nr0 {
    public Object x;
    public Object y;
}
