// Stand-in for the Play in-app review service: what the review-flow request returns and the flow launch needs.
package review;

public abstract class ReviewToken {
}
