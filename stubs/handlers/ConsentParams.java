// Stand-in for User Messaging Platform: the consent request parameters.
package handlers;

import consentparams.ParamsBuilder;

public final class ConsentParams {
    public ConsentParams(ParamsBuilder builder) {
    }
}
