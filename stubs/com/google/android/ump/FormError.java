// Stand-in for User Messaging Platform: a form error.
package com.google.android.ump;

public final class FormError {
    public String message;
    public int errorCode;
}
