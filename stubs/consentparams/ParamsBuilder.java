// Stand-in for User Messaging Platform: the consent request parameters builder.
package consentparams;

import consentdebug.DebugSettings;

public final class ParamsBuilder {
    public DebugSettings debugSettings;

    public ParamsBuilder(int kind) {
    }
}
