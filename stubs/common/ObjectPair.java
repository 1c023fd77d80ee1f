// Stand-in for the Play in-app review service: a pair of values, (ReviewClient, main-looper Handler)
// as the review helper or (test device ids, Context) as the consent debug builder.
package common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consentdebug.DebugSettings;

import java.util.ArrayList;
import java.util.List;

public class ObjectPair {
    public Object first;
    public Object second;

    public ObjectPair(Object client) {
        first = client;
        second = new Handler(Looper.getMainLooper());
    }

    public ObjectPair(Context context, int kind) {
        first = new ArrayList<String>();
        second = context;
    }

    public DebugSettings build() {
        return new DebugSettings((Context) second, (List) first);
    }
}
