// Stand-in for Google Mobile Ads: the SDK's process-wide runtime object.
package adsruntime;

public final class AdsRuntime {
    private static final AdsRuntime instance = new AdsRuntime();

    public static AdsRuntime getInstance() {
        return instance;
    }
}
