package vr.development.dog.puppy.wallpaper;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.multidex.MultiDex;

import m4.e_2;
import m4.g_2;
import m4.h_2;

import tasks.PrefetchTask;

public class MyApplication extends Application {


    public static final int NO_FLAG = 0;

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run in attachBaseContext, before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        g_2 configBuilder = new g_2(MyApplication.this);
        configBuilder.c = e_2.ALWAYS;
        // RGB_565 drops alpha and uses 2 bytes per pixel. A 1080x1920 bitmap takes 4,147,200 bytes
        // instead of 8,294,400 with ARGB_8888.
        configBuilder.a = Bitmap.Config.RGB_565;
        h_2 config = new h_2(configBuilder);

        // initializes the image loading library with this configuration
        try {
            // A failure is only printed, and the app keeps starting.
            x3.a_2.f(this, config);
        } catch (Exception e) {
            e.printStackTrace();
        }


        new Thread(new PrefetchTask(1, this)).start();

    }

}
