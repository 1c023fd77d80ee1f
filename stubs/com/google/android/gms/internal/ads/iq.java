// Compile-only stand-in for a library-internal type that the app does not call (tasks/TaskRunnable.java case 9).
package com.google.android.gms.internal.ads;

public class iq {
    public Object c;
}
