/*
 * Process-wide setup: installs MultiDex, configures and starts the Fresco image pipeline, then
 * runs a PrefetchTask on a background thread.
 */
package vr.development.dog.puppy.wallpaper;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.multidex.MultiDex;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.DownsampleMode;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import tasks.PrefetchTask;

public class MyApplication extends Application {

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so secondary dex files are loaded before onCreate or any other
        // code needs classes from them.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(MyApplication.this);
        // ALWAYS downsamples decoded images toward the requested size, and RGB_565 stores 2 bytes
        // per pixel instead of 4, without alpha, so decoded bitmaps take less memory.
        configBuilder.setDownsampleMode(DownsampleMode.ALWAYS);
        configBuilder.setBitmapsConfig(Bitmap.Config.RGB_565);
        // Fresco's Java memory chunks and JPEG transcoder: its native libraries do not load on the JVM host.
        configBuilder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        configBuilder.setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        ImagePipelineConfig config = configBuilder.build();

        // initializes the image loading library with this configuration
        try {
            // A failure is printed and swallowed, so onCreate continues and the prefetch thread
            // still starts.
            Fresco.initialize(this, config);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Runs on its own thread so onCreate returns without waiting for it.
        new Thread(new PrefetchTask(1, this)).start();

    }

}
