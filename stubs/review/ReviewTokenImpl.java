// Stand-in for the Play in-app review service: a review token. A noOp one launches no UI; otherwise
// confirmationIntent is what the Play Store dialog activity starts.
package review;

import android.app.PendingIntent;

public class ReviewTokenImpl extends ReviewToken {
    public boolean noOp;
    public PendingIntent confirmationIntent;

    public ReviewTokenImpl(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }
}
