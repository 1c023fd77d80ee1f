// Stand-in for the Play in-app review service: a task that completes once, with a result or an
// exception. Listeners added before or after that are called on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class PendingTask {
    private final ArrayList<CompleteListener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object result) {
        complete(result, null);
    }

    public void setException(Exception exception) {
        complete(null, exception);
    }

    private synchronized void complete(Object result, Exception exception) {
        if (complete) {
            return;
        }
        complete = true;
        this.result = result;
        this.exception = exception;
        listeners.forEach(this::dispatch);
    }

    public synchronized void addListener(CompleteListener listener) {
        if (complete) {
            dispatch(listener);
        } else {
            listeners.add(listener);
        }
    }

    private void dispatch(CompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    /**
     * This is also true before the task completes, unlike the Play tasks API, where an incomplete
     * task is never successful.
     */
    public synchronized boolean isSuccessful() {
        return exception == null;
    }

    public synchronized Object getResult() {
        return result;
    }
}
