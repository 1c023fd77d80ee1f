// Stand-in for Google Mobile Ads: the request configuration (test device ids).
package adsdk;

import java.util.List;

public final class RequestConfiguration {
    public final List testDeviceIds;

    public RequestConfiguration(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
