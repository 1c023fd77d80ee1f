// Stand-in for the Play in-app review service: a pair of values. As the review helper, first is the
// ReviewClient and second a main-looper Handler; as the consent debug builder, first is the list of
// test device ids, second the Context, and build() makes the DebugSettings.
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
        this.first = client;
        this.second = new Handler(Looper.getMainLooper());
    }

    public ObjectPair(Context context, int kind) {
        this.first = new ArrayList<String>();
        this.second = context;
    }

    public DebugSettings build() {
        return new DebugSettings((Context) this.second, (List) this.first);
    }
}
