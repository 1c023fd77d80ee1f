package vr.development.dog.puppy.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {

    private HelperActivity open(String collId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelperActivity.class)
                .putExtra("toWhere", "ToSettings").putExtra("coll_id", collId);
        HelperActivity activity = Robolectric.buildActivity(HelperActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private SharedPreferences choose(HelperActivity activity, int card, int item) {
        activity.findViewById(card).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return activity.getSharedPreferences("sharedpref", 0);
    }

    @Test
    public void columnsAreStoredAndBackReturnsTheChange() {
        HelperActivity activity = open("none");
        assertEquals(3, choose(activity, R.id.ic_card_span, 2).getInt("spanCount", 0));
        activity.findViewById(R.id.imgBack).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("true", shadow.getResultIntent().getStringExtra("result"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cardsStartTheirIntents() {
        HelperActivity activity = open("scrollToBottom");
        ShadowActivity shadow = shadowOf(activity);
        String store = "details?id=" + activity.getPackageName();
        activity.findViewById(R.id.id_card_recommend).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/" + store));
        activity.findViewById(R.id.id_card_rate).performClick();
        assertEquals("market://" + store, shadow.getNextStartedActivity().getDataString());
        activity.findViewById(R.id.id_card_feedback).performClick();
        Intent mail = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + activity.getString(R.string.settings_support_email), mail.getDataString());
        activity.findViewById(R.id.id_card_privacy).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals(activity.getString(R.string.settings_privacy_url), privacy.getDataString());
    }

    @Test
    public void safeModeIsStored() {
        HelperActivity activity = open("none");
        assertEquals(1, choose(activity, R.id.ic_card_safe, 1).getInt("safeModeId", 0));
        assertEquals("Show only images suitable for all ages.", ((TextView) activity.findViewById(R.id.id_safe_hint)).getText().toString());
        assertTrue(activity.resultSet);
    }

    @Test
    public void wallpaperModeIsStored() {
        assertEquals(2, choose(open("none"), R.id.ic_card_mode, 1).getInt("mode", 0));
    }
}
