// Stand-in for Google Mobile Ads: the SDK's process-wide runtime object.
package adsruntime;

public final class AdsRuntime {
    private static AdsRuntime instance;

    public static synchronized AdsRuntime getInstance() {
        if (instance == null) {
            instance = new AdsRuntime();
        }
        return instance;
    }
}
