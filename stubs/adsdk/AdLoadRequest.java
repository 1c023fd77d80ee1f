// Stand-in for Google Mobile Ads: an ad request (AdRequest).
package adsdk;

public final class AdLoadRequest {
    public AdLoadRequest(RequestBuilder builder) {
    }
}
