/*
 * Routes every tap on HelperActivity's settings screen by the kind fixed at construction, with one
 * instance per card and a switch in onClick. Two branches open a single-choice dialog that writes
 * an int to the "sharedpref" preferences. The other branches hand an Intent to open, which turns a
 * missing handler into a toast instead of a crash. Only the grid-columns choice sets
 * activity.resultSet, and the back arrow passes that flag on to finishWithResult.
 */
package ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.ump.UserMessagingPlatform;

import vr.development.dog.puppy.wallpaper.AppUtils;
import vr.development.dog.puppy.wallpaper.HelperActivity;
import vr.development.dog.puppy.wallpaper.R;

/**
 * HelperActivity's settings cards and back arrow. kind: 0 = where a set wallpaper goes ("mode"),
 * 1 = privacy options form, 2 = back, 3 = recommend, 4 = rate, 5 = feedback, 6 = privacy policy,
 * 7 = grid columns ("spanCount").
 */
public final class ClickListener implements View.OnClickListener {
    public final HelperActivity activity;
    public final int kind;

    public ClickListener(HelperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        String store = "details?id=" + activity.getPackageName();
        switch (kind) {
            case 0:
                // stored values 1..3 are WallpaperManager FLAG_SYSTEM, FLAG_LOCK and both
                choose("Set wallpaper on", new String[] {"Home screen", "Lock screen", "Home and lock screens"}, "mode", 3);
                break;
            case 1:
                UserMessagingPlatform.showPrivacyOptionsForm(activity, formError -> {
                });
                break;
            case 2:
                // Back reports whether any card marked a change through resultSet, so the caller
                // learns if it must rebuild.
                activity.finishWithResult(activity.resultSet);
                break;
            case 3:
                Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, "Try " + activity.getString(R.string.app_name) + ": https://play.google.com/store/apps/" + store);
                open(Intent.createChooser(send, "Recommend via"));
                break;
            case 4:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + store)));
                break;
            case 5:
                open(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.settings_support_email))));
                break;
            case 6:
                open(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.settings_privacy_url))));
                break;
            case 7:
                choose("Grid columns", new String[] {"1", "2", "3", "4"}, "spanCount", 2);
                break;
        }
    }

    /**
     * Starts intent from the activity. ActivityNotFoundException, thrown when no installed app
     * handles it, becomes a short toast instead of a crash.
     */
    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "No app can open this.", Toast.LENGTH_SHORT).show();
        }
    }

    // a choice dialog that stores the chosen option's number (1..) under key; columns restart the main screen
    private void choose(String title, String[] options, String key, int defaultValue) {
        // Stored options are numbered from 1 but dialog rows from 0, so the checked row is current
        // - 1. With no stored columns value, 2 checks the second row, "2".
        int current = activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getInt(key, defaultValue);
        new AlertDialog.Builder(activity).setTitle(title).setSingleChoiceItems(options, current - 1, (dialog, which) -> {
            // which is the 0-based row, so picking "Home screen" stores 1 and picking "4" stores
            // 4.
            AppUtils.putInt(key, which + 1, activity, "sharedpref");
            // Each set-wallpaper dialog reads "mode" afresh when it opens, so only the columns
            // change (kind 7) needs resultSet.
            if (kind == 7) {
                activity.resultSet = true;
            }
            dialog.dismiss();
        }).show();
    }
}
