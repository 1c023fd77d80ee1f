/*
 * Packs many small jobs into one Runnable: kind picks a case in run(), which casts first and
 * second to that case's types. Some cases only forward a call, while others wrap a runnable with
 * thread setup or queue bookkeeping, settle a future, or update provider state under a lock. Kinds
 * 10 to 16 do the wallpaper viewer's work: fetching a bitmap, reporting a set wallpaper, showing a
 * preview and sharing, where 13 starts 14 on the viewer's executor and 14 hands its intent to 15
 * through the viewer's handler. Cases that need the viewer check isActive() first, since the work
 * may finish after the viewer is no longer active.
 */
package tasks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.iq;

import callback.DispatchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import vr.development.dog.puppy.wallpaper.ImageViewer.BitmapFetchTask;
import vr.development.dog.puppy.wallpaper.ImageViewer.PreviewLoader;
import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerAction;
import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerCallback;
import vr.development.dog.puppy.wallpaper.ImageViewer.WallpaperViewer;

/**
 * Runs one of several small tasks, chosen by {@code kind}, on the two stored objects.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // kind picks the task; first and second are cast to whatever that case expects, so a mismatched pair
        // throws ClassCastException.
        switch (kind) {
            case 0: {
                h.i host = (h.i) first;
                c.c0_2 dispatcher = (c.c0_2) second;
                // Passes a new c.f built from the dispatcher and the host to host.u.a.
                host.u.a(new c.f(dispatcher, host));
                break;
            }
            case 1: {
                ((g0.b_2) first).h((Typeface) second);
                break;
            }
            case 2: {
                w1.t_2 queue = (w1.t_2) first;
                Runnable runnable = (Runnable) second;
                // Throws NullPointerException here if the queue is null, before the runnable can
                // run.
                queue.getClass();
                // queue.a() runs after the runnable whether it returns or throws; the break inside
                // try still passes through finally.
                try {
                    runnable.run();
                    break;
                } finally {
                    queue.a();
                }
            }
            case 3: {
                m4.k_2 executor = (m4.k_2) first;
                Runnable runnable = (Runnable) second;
                // Either null throws NullPointerException naming the parameter before the priority
                // is touched.
                Intrinsics.checkNotNullParameter(executor, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                try {
                    // A failure to lower the priority is ignored; the runnable still runs.
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                } catch (Throwable th) {
                }
                runnable.run();
                break;
            }
            case 4: {
                o8.o_2 provider = (o8.o_2) first;
                t8.a_2 newProvider = (t8.a_2) second;
                // The replacement is accepted only while the sentinel o8.o_2.d is in place, so a
                // second call throws.
                if (provider.b == o8.o_2.d) {
                    a9.b_2 pending;
                    // Reading and clearing the pending value happen under the same lock as the
                    // swap, so no caller sees a half-updated state.
                    synchronized (provider) {
                        pending = provider.a;
                        provider.a = null;
                        provider.b = newProvider;
                    }
                    // pending.a runs after the lock is released, with the new provider already in
                    // place.
                    pending.a(newProvider);
                } else {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                break;
            }
            case 5: {
                o8.n_2 set = (o8.n_2) first;
                t8.a_2 provider = (t8.a_2) second;
                synchronized (set) {
                    // While set.b is null, providers are queued unresolved; once it exists, each
                    // is resolved at once through get().
                    if (set.b == null) {
                        set.a.add(provider);
                    } else {
                        set.b.add(provider.get());
                    }
                }
                break;
            }
            case 6: {
                p8.a_2 threadFactory = (p8.a_2) first;
                Runnable runnable = (Runnable) second;
                // The priority and policy apply to the thread that runs this task, so they are set
                // before the runnable starts.
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                break;
            }
            case 7: {
                Callable callable = (Callable) first;
                // The future is the v field of the k4.o_2 passed as second.
                p8.h_2 future = (p8.h_2) ((k4.o_2) second).v;
                try {
                    // The future gets either the result or the exception, never both.
                    future.j(callable.call());
                    break;
                } catch (Exception e) {
                    future.k(e);
                    break;
                }
            }
            case 8: {
                r2.d_2 processor = (r2.d_2) first;
                y2.k_2 key = (y2.k_2) second;
                // Listeners are called while holding processor.k, so other code that locks it
                // cannot change the list mid-loop.
                synchronized (processor.k) {
                    for (Object listener : processor.j) {
                        ((r2.b_2) listener).e(key, false);
                    }
                }
                break;
            }
            case 9: {
                iq iq = (iq) first;
                ((k4.i) iq.c).D((r2.j_2) second, 3);
                break;
            }
            case 10: {
                WallpaperViewer imageViewer = (WallpaperViewer) first;
                String str = (String) second;
                // The viewer is wrapped in a DispatchCallback so that later code can recover it
                // from the callback's target, as case 13 does.
                DispatchCallback listener = new DispatchCallback(10, imageViewer);
                imageViewer.execute(new BitmapFetchTask(imageViewer, str, listener, 6));
                break;
            }
            case 11: {
                WallpaperViewer imageViewer = (WallpaperViewer) first;
                Dialog dialog = (Dialog) second;
                // Dismissing needs both a showing dialog and an active viewer; the toast and
                // follow-up need only an active viewer.
                if (dialog.isShowing() && imageViewer.isActive()) {
                    dialog.dismiss();
                }
                if(imageViewer.isActive()) {
                    Toast.makeText(imageViewer.context, "Wallpaper set successfully!", Toast.LENGTH_SHORT).show();
                    // Action 1 runs on the main thread 2000 ms after the toast.
                    new Handler(Looper.getMainLooper()).postDelayed(new ViewerAction(imageViewer,1), 2000);
                }
                break;
            }
            case 12: {
                PreviewLoader loader = (PreviewLoader) first;
                Bitmap resultBmp = (Bitmap) second;
                WallpaperViewer imageViewer = loader.viewer;
                ImageView imageView = loader.preview;
                Dialog dialog = loader.dialog;
                // For an inactive viewer the result is dropped and the dialog is left as it is.
                if (imageViewer.isActive()) {
                    if (resultBmp != null) {
                        // Cache the decoded bitmap.
                        imageViewer.bitmap = resultBmp;
                        imageView.setImageBitmap(resultBmp);
                    } else {
                        // A null bitmap means loading failed: the user gets a toast and the
                        // preview dialog closes.
                        Toast.makeText(imageViewer.context, "Failed to load image.", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                }
                break;
            }
            case 13: {
                DispatchCallback listener = (DispatchCallback) first;
                Bitmap bitmap = (Bitmap) second;
                WallpaperViewer imageViewer = (WallpaperViewer) listener.target;
                Handler handler = imageViewer.handler;
                // Each outcome goes through the viewer's handler: an inactive viewer gets action 2
                // and a missing bitmap action 3, and otherwise the PNG write starts.
                if (!imageViewer.isActive()) {
                    handler.post(new ViewerAction(imageViewer,2));
                } else if (bitmap == null) {
                    handler.post(new ViewerAction(imageViewer,3));
                } else {
                    // Write the PNG in a task of its own; case 14 posts the result back to the handler.
                    imageViewer.execute(new TaskRunnable(14, imageViewer, bitmap));
                }
                break;
            }
            case 14: {
                // Writes the bitmap as a PNG into the external cache and, on success, posts
                // the share intent back through the handler (case 15).
                WallpaperViewer imageViewer = (WallpaperViewer) first;
                Bitmap bitmap = (Bitmap) second;
                Handler handler = imageViewer.handler;
                try {
                    // The timestamp gives each share its own file, so an earlier file is not
                    // overwritten.
                    File imagePath = new File(imageViewer.context.getExternalCacheDir(), "wallpaper_share_" + System.currentTimeMillis() + ".png");
                    // The stream is closed before the URI is built, so the file is complete when
                    // shared.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(imagePath)) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    }
                    // The authority is the package name plus ".fileprovider"; if no declared
                    // provider matches, getUriForFile throws and the catch posts action 4.
                    Uri uri = FileProvider.getUriForFile(imageViewer.getContext(), imageViewer.getContext().getPackageName() + ".fileprovider", imagePath);
                    Intent intent = new Intent(Intent.ACTION_SEND)
                            .setType("image/png")
                            .putExtra(Intent.EXTRA_STREAM, uri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    handler.post(new TaskRunnable(15, imageViewer, intent));
                } catch (Exception e) {
                    // Any failure in the write, the URI or the intent posts action 4 instead of a
                    // share.
                    handler.post(new ViewerAction(imageViewer,4));
                }
                break;
            }
            case 15: {
                // Runs on the handler's thread, where case 14 posted it.
                WallpaperViewer.startShare((WallpaperViewer) first, (Intent) second);
                break;
            }
            case 16: {
                ViewerCallback callback = (ViewerCallback) first;
                Dialog dialog = (Dialog) second;
                WallpaperViewer imageViewer = callback.viewer;
                if (imageViewer.isActive()) {
                    // The stored source and mode are applied with the dialog only while the viewer
                    // is still active.
                    imageViewer.setWallpaper(imageViewer.wallpaper.source, imageViewer.mode, dialog);
                }
                // The task slot is cleared and the viewer released whether or not it was still
                // active.
                WallpaperViewer.activeTask = null;
                imageViewer.release();
                break;
            }
            case 17: {
                Runnable runnable = (Runnable) first;
                w1.t_2 queue = (w1.t_2) second;
                // Same bookkeeping as case 2 with the pair reversed, but without the early null
                // check: queue.a() still runs in finally.
                try {
                    runnable.run();
                    break;
                } finally {
                    queue.a();
                }
            }
            // Every other kind lands here; first must be a List of callbacks, each given source.e.
            default: {
                Iterable iterable = (List) first;
                w2.e_2 source = (w2.e_2) second;
                for (v2.a_2 callback : (Iterable<v2.a_2>) iterable) {
                    callback.a(source.e);
                }
            }
        }
    }
}
