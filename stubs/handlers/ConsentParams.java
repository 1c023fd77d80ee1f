// Stand-in for User Messaging Platform: the consent request parameters.
package handlers;

import consentdebug.DebugSettings;
import consentparams.ParamsBuilder;

public final class ConsentParams {
    public final DebugSettings debugSettings;

    public ConsentParams(ParamsBuilder builder) {
        this.debugSettings = builder.debugSettings;
    }
}
