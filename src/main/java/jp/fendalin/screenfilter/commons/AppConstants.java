package jp.fendalin.screenfilter.commons;

import BriviVan.AdsMethod;

import Pref.PrefSettings;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdRequest;

import java.util.Locale;

import gcm.GCMCommonUtilities;
import jp.fendalin.screenfilter.MainActivity;
import jp.fendalin.screenfilter.R;

/**
 * Ad and billing ids, and the settings helpers the screens, the service and the receivers share.
 */
public final class AppConstants {

    private AppConstants() {
        // 利用させない
    }

    // 広告ID
    public static final String ADMOB_CODE_FOOTER = "YOUR_ADMOB_FOOTER_ID";
    public static final String ADMOB_CODE_RECTAN = "YOUR_ADMOB_RECTANGLE_ID";

    // 課金
    public static final String BILLING_PUBLIC_KEY = "YOUR_BILLING_PUBLIC_KEY";
    public static final String SKU_PREMIUM = "premium_patterns";
    public static final int REQUEST_CODE_PURCHASE_PREMIUM = 10001;

    public static AdRequest makeAdRequest() {
        return new AdRequest.Builder().build();
    }

    /**
     * BILLING is written only by PatternSelectActivity from the billing result.
     */
    public static boolean checkPremium(Context context) {
        // Any value but 1, including no entry at all, means not premium.
        return PrefSettings.getPref(context, PrefSettings.PREF_MODE_SETTING).getInt("BILLING", 0) == 1;
    }

    public static int returnPxFromDp(Context context, int dp) {
        // Adding 0.5f rounds to the nearest pixel instead of truncating. Example: 25 dp at density
        // 2.625 is 65.625, plus 0.5 gives 66, where truncation would give 65.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Releases the ads and closes every screen of the task; the overlay service keeps running.
     */
    public static void finishApp(Activity activity) {
        AdsMethod.AdsBannerFinishApp(activity);
        activity.finishAffinity();
    }

    public static boolean isJapanese() {
        // Compares the language only, so Japanese with any country, such as Locale.JAPAN, counts.
        return Locale.getDefault().getLanguage().equals(Locale.JAPANESE.getLanguage());
    }

    public static String getMyPushId(Context context) {
        return GCMCommonUtilities.getNewestRegId(context);
    }

    public static String getPrefDefault(Context context) {
        return PrefSettings.getPref(context, PrefSettings.PREF_MODE_SETTING).getString("COLOR", "blue_light_cut");
    }

    public static String getPrefDefaultPtn(Context context) {
        return PrefSettings.getPref(context, PrefSettings.PREF_MODE_SETTING).getString("PTN", "none");
    }

    /**
     * ALPHA is a percentage; example: 80 gives 204 of 255.
     */
    public static int getPrefAlphaInt(Context context) {
        // Multiplies before dividing. In integer math, 80 / 100 would already be 0. ALPHA in 0-100
        // keeps the result in 0-255.
        return PrefSettings.getPref(context, PrefSettings.PREF_MODE_SETTING).getInt("ALPHA", 80) * 255 / 100;
    }

    /**
     * The COLOR code's bg_colors entry with the ALPHA strength, as #AARRGGBB; an unknown code is
     * black.
     */
    public static String getColorOverlay(Context context) {
        String code = getPrefDefault(context);
        String[] colors = context.getResources().getStringArray(R.array.bg_colors);
        String[] codes = context.getResources().getStringArray(R.array.bg_codes);
        String color = "000000";
        // bg_codes and bg_colors are parallel arrays matched by index. The loop never stops early,
        // so with duplicate codes the last match wins.
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(code)) {
                color = colors[i];
            }
        }
        // %02X pads the alpha to two hex digits. Example: ALPHA 80 with the black fallback gives
        // #CC000000.
        return String.format("#%02X%s", getPrefAlphaInt(context), color);
    }

    /**
     * LayerService posts the ongoing notification (id 1); once DOING is 0 it is removed.
     */
    public static void changeStatusBar(Context context) {
        SharedPreferences pref = PrefSettings.getPref(context, PrefSettings.PREF_MODE_SETTING);
        // Only cancels. While DOING is 1, the notification is left as it is.
        if (pref.getInt("DOING", 0) != 1) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1);
        }
    }

    /**
     * Opens the main screen; called from the notification, so it starts a new task.
     */
    public static void changeFilterSettings(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a context that is not an activity requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
