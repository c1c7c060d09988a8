package gcm;

import Pref.PrefSettings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Shares the push server URL, sender id and the stored registration id.
 */
public final class GCMCommonUtilities {
    // give your server registration url here
	public static final String SERVER_URL = FCMSettings.SERVER_URL_REGIST;
    // Google project id
    public static final String SENDER_ID = FCMSettings.SENDER_ID;
    /**
     * Tag used on log messages.
     */
    public static final String TAG = "GCMDemo";

    public static final String DISPLAY_MESSAGE_ACTION =
            "Finish";

    public static final String EXTRA_MESSAGE = "message";

    /**
     * Notifies UI to display a message.
     *
     * @param context application's context.
     * @param message message to be displayed.
     */
    public static void displayMessage(Context context, String message) {
        // Receivers must listen for this exact action string to receive the message extra.
        Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
        intent.putExtra(EXTRA_MESSAGE, message);
        context.sendBroadcast(intent);
    }


    /**
     * 自分のregIDを保存
     */
    public static void setNewestRegId(Context context, String regId) {
        SharedPreferences prefs = PrefSettings.getPref(context, PrefSettings.PREF_MODE_SETTING);
        prefs.edit().putString(FCMSettings.PREF_PUSH_REG_ID, regId).commit();
    }

    /**
     * 最新のregIDを取得
     */
    public static String getNewestRegId(Context context) {
        SharedPreferences prefs = PrefSettings.getPref(context, PrefSettings.PREF_MODE_SETTING);
        String regId = prefs.getString(FCMSettings.PREF_PUSH_REG_ID, "");
        return regId;
    }
}
