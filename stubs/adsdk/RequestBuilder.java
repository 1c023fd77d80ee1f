// Stand-in for Google Mobile Ads: the ad request builder.
package adsdk;

public final class RequestBuilder {
    public RequestBuilder(int kind) {
    }
}
