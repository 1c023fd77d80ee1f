package ui;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.internal.measurement.c5_2;

import vr.development.dog.puppy.wallpaper.HelperActivity;
import vr.development.dog.puppy.wallpaper.R;

/**
 * The settings cards and the back arrow of HelperActivity. kind: 0 = where a set wallpaper goes
 * ("mode"), 1 = privacy options form, 2 = back, 3 = recommend, 4 = rate, 5 = feedback, 6 = privacy
 * policy, 7 = grid columns ("spanCount").
 */
public final class ClickListener implements View.OnClickListener {
    public static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    // stored "mode" values 1..3 are WallpaperManager FLAG_SYSTEM, FLAG_LOCK and both
    public static final String[] MODES = {"Home screen", "Lock screen", "Home and lock screens"};
    public static final String[] COLUMNS = {"1 column", "2 columns", "3 columns", "4 columns"};
    public final HelperActivity activity;
    public final int kind;

    public ClickListener(HelperActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        final HelperActivity activity = this.activity;
        String packageName = activity.getPackageName();
        switch (this.kind) {
            case 0:
                int mode = activity.getSharedPreferences("sharedpref", 0).getInt("mode", 3);
                new AlertDialog.Builder(activity).setTitle("Set wallpaper on")
                        .setSingleChoiceItems(MODES, mode - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                c5_2.c("mode", which + 1, activity, "sharedpref");
                                dialog.dismiss();
                            }
                        }).show();
                break;
            case 1:
                f8.f_2.b(activity, formError -> {
                });
                break;
            case 2:
                activity.finishWithResult(activity.resultSet);
                break;
            case 3:
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                send.putExtra(Intent.EXTRA_TEXT, "Try " + activity.getString(R.string.app_name) + ": " + STORE_URL + packageName);
                start(Intent.createChooser(send, "Recommend via"));
                break;
            case 4:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    // no store app: open the store page in a browser
                    start(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + packageName)));
                }
                break;
            case 5:
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + activity.getString(R.string.settings_support_email)));
                mail.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " feedback");
                start(mail);
                break;
            case 6:
                start(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.settings_privacy_url))));
                break;
            case 7:
                int spanCount = activity.getSharedPreferences("sharedpref", 0).getInt("spanCount", 2);
                new AlertDialog.Builder(activity).setTitle("Grid columns")
                        .setSingleChoiceItems(COLUMNS, spanCount - 1, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                c5_2.c("spanCount", which + 1, activity, "sharedpref");
                                activity.resultSet = true;
                                dialog.dismiss();
                            }
                        }).show();
                break;
            default:
                break;
        }
    }

    public final void start(Intent intent) {
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.activity, "No app can open this.", Toast.LENGTH_SHORT).show();
        }
    }
}
