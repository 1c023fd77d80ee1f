/*
 * Edits the default search word in a dialog whose field starts with the stored "DefaultWord", or
 * empty when none is stored. OK saves the trimmed text, updates the card's hint and sets
 * activity.resultSet so the activity's result reports a change.
 */
package ui;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import vr.development.dog.puppy.wallpaper.HelperActivity;

/** The default search card: an input dialog whose word is stored as "DefaultWord". */
public final class DefaultWordClickListener implements View.OnClickListener {
    public final HelperActivity activity;
    public final TextView hint;

    public DefaultWordClickListener(HelperActivity activity, TextView hint) {
        this.activity = activity;
        this.hint = hint;
    }

    @Override
    public final void onClick(View view) {
        final EditText input = new EditText(activity);
        input.setText(activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).getString("DefaultWord", ""));
        new AlertDialog.Builder(activity).setTitle("Default search").setView(input).setPositiveButton("OK", (dialog, which) -> {
            // Trimmed before storing, so "  cats " is saved and shown as "cats".
            String word = input.getText().toString().trim();
            // apply writes to disk in the background, but the new value is visible to readers at
            // once.
            activity.getSharedPreferences("sharedpref", Context.MODE_PRIVATE).edit().putString("DefaultWord", word).apply();
            hint.setText("Choose the default search. (current: " + word + ")");
            activity.resultSet = true;
        }).show();
    }
}
