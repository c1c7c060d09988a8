/*
 * Holds shared splash-count and delay settings, plus interstitial and banner hooks whose bodies
 * return at once, so calling them has no effect.
 */
package BriviVan;

import android.content.Context;

public final class AdsInterMethod {
    public static String PREF_TMP_INTER_SHOW = "TmpInterShow";
    public static final int SPLASH_COUNT_DEF = 2;
    public static final String SPLASH_PREF_NAME = "splash_count";
    public static final String SPLASH_PREF_NAME_A = "splash_count";
    public static int delay_time = 800;

    public static void InterInit(final Context con) {
        return;
    }

    public static void AdsBannerDestroy() {
        return;
    }

    public static void AdsBannerCreate(Context con) {
        return;
    }
}
