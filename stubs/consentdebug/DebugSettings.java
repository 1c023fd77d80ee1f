// Stand-in for User Messaging Platform: the consent debug settings (test device ids).
package consentdebug;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class DebugSettings {
    public final Context context;
    public final List<String> testDeviceIds;

    public DebugSettings(Context context, List<String> testDeviceIds) {
        this.context = context;
        this.testDeviceIds = testDeviceIds == null ? new ArrayList<>() : new ArrayList<>(testDeviceIds);
    }
}
