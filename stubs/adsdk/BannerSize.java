// Stand-in for Google Mobile Ads: a banner size in dp (AdSize).
package adsdk;

public final class BannerSize {
    public static final BannerSize STANDARD = new BannerSize(320, 50);
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public int maxHeight;
    public boolean adaptive;

    /**
     * Width and height are dropped here, unlike AdSize, which keeps them.
     */
    public BannerSize(int width, int height) {
    }
}
