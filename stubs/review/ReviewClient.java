// Stand-in for the Play in-app review service: the client of the review service. It has a connector only
// where the Play Store app (com.android.vending) is installed.
package review;

import android.content.Context;
import android.content.pm.PackageManager;

import playcore.PlayLogger;
import playcore.ServiceConnector;

public class ReviewClient {
    public static final PlayLogger LOGGER = new PlayLogger("ReviewService");
    public String packageName;
    public ServiceConnector connector;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            connector = new ServiceConnector();
        } catch (PackageManager.NameNotFoundException e) {
            connector = null;
        }
    }
}
