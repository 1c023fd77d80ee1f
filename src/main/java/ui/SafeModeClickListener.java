/*
 * Shows a single-choice dialog of options with the current one checked. Picking one stores its
 * 0-based index as "safeModeId", keeps it in current so the next opening checks it, shows its
 * label in hint and sets activity.resultSet.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import vr.development.dog.puppy.wallpaper.AppUtils;
import vr.development.dog.puppy.wallpaper.HelperActivity;

/** The safe mode card: a choice of options, stored as "safeModeId" (the option's index). */
public final class SafeModeClickListener implements View.OnClickListener {
    public final HelperActivity activity;
    public final String[] options;
    /**
     * Mutable because this listener outlives each dialog and must remember the last pick.
     */
    public int current;
    public final TextView hint;

    public SafeModeClickListener(HelperActivity activity, String[] options, int current, TextView hint) {
        this.activity = activity;
        this.options = options;
        this.current = current;
        this.hint = hint;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(activity).setTitle("Safe mode").setSingleChoiceItems(options, current, (dialog, which) -> {
            current = which;
            // Stored 0-based, unlike ClickListener's choices, which store the row plus one.
            AppUtils.putInt("safeModeId", which, activity, "sharedpref");
            hint.setText(options[which]);
            activity.resultSet = true;
            dialog.dismiss();
        }).show();
    }
}
