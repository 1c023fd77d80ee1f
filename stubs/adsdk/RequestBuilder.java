// Stand-in for Google Mobile Ads: the ad request builder.
package adsdk;

public final class RequestBuilder {
    public final int kind;

    public RequestBuilder(int kind) {
        this.kind = kind;
    }
}
