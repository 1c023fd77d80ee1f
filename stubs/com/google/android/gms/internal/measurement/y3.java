// Stand-in for the Play in-app review service: l(result) gives a task already completed with it.
package com.google.android.gms.internal.measurement;

import tasks.PendingTask;

public final class y3 {
    public static PendingTask l(Object result) {
        PendingTask task = new PendingTask();
        task.setResult(result);
        return task;
    }
}
