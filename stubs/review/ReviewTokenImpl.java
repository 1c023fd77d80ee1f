// Stand-in for the Play in-app review service: a review token. A noOp one launches no UI.
package review;

import android.app.PendingIntent;

public class ReviewTokenImpl extends ReviewToken {
    public boolean noOp = true;
    public PendingIntent confirmationIntent;
}
