// Stand-in for Google Mobile Ads: the listener told when initialization completes.
package adinit;

public interface InitCompleteListener {
    void onInitComplete();
}
