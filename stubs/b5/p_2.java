// Stand-in for Google Mobile Ads: the request configuration (test device ids).
package b5;

import java.util.List;

public final class p_2 {
    public final List testDeviceIds;

    public p_2(List testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
