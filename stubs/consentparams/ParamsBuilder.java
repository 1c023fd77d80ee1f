// Stand-in for User Messaging Platform: the consent request parameters builder.
package consentparams;

import consentdebug.DebugSettings;

public final class ParamsBuilder {
    public final int kind;
    public DebugSettings debugSettings;

    public ParamsBuilder(int kind) {
        this.kind = kind;
    }
}
