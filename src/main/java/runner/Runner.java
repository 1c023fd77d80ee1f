/*
 * Lazily creates one fixed pool of three threads and shares it through a static field.
 */
package runner;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the app's shared background executor, created once by the first activity that starts.
 */
public final class Runner {
    public static ExecutorService executor;

    /**
     * Synchronized on the class together with executor(), so two first callers cannot both create
     * a pool; the context is not used.
     */
    public static synchronized void init(Context context) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(3);
        }
    }

    public static synchronized ExecutorService executor() {
        if (executor == null) {
            // executor() creates the pool itself when needed, so init need not have run first.
            init(null);
        }
        return executor;
    }
}
