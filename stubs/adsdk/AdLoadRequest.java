// Stand-in for Google Mobile Ads: an ad request (AdRequest).
package adsdk;

public final class AdLoadRequest {
    public final RequestBuilder builder;

    public AdLoadRequest(RequestBuilder builder) {
        this.builder = builder;
    }
}
