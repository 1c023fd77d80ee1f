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

    /** Returns false, changing nothing, when the task has already completed. */
    public boolean setResult(Object result) {
        return complete(result, null);
    }

    public boolean setException(Exception exception) {
        if (exception == null) {
            throw new NullPointerException("exception");
        }
        return complete(null, exception);
    }

    private boolean complete(Object result, Exception exception) {
        ArrayList<CompleteListener> waiting;
        synchronized (this) {
            if (this.complete) {
                return false;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            waiting = new ArrayList<>(this.listeners);
            this.listeners.clear();
        }
        for (CompleteListener listener : waiting) {
            dispatch(listener);
        }
        return true;
    }

    public void addListener(CompleteListener listener) {
        synchronized (this) {
            if (!this.complete) {
                this.listeners.add(listener);
                return;
            }
        }
        dispatch(listener);
    }

    private void dispatch(CompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }

    public synchronized boolean isSuccessful() {
        return this.complete && this.exception == null;
    }

    public synchronized Object getResult() {
        if (!this.complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (this.exception != null) {
            throw new RuntimeException(this.exception);
        }
        return this.result;
    }

    public synchronized Exception getException() {
        return this.exception;
    }
}
