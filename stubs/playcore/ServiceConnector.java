// Stand-in for the Play in-app review service: the connection to the Play Store's review service. Its
// requests run on one shared background thread.
package playcore;

import android.os.Handler;
import android.os.HandlerThread;

public class ServiceConnector {
    private static HandlerThread thread;

    public Handler handler() {
        synchronized (ServiceConnector.class) {
            if (thread == null || !thread.isAlive()) {
                thread = new HandlerThread("ReviewService");
                thread.start();
            }
            return new Handler(thread.getLooper());
        }
    }
}
