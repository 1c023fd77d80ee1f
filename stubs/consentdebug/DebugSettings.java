// Stand-in for User Messaging Platform: the consent debug settings (test device ids).
package consentdebug;

import android.content.Context;

import java.util.List;

public final class DebugSettings {
    public DebugSettings(Context context, List<String> testDeviceIds) {
    }
}
