/*
 * Maps a mode number to one of three SharedPreferences files, each held by its own singleton that
 * opens the file once.
 */
package Pref;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefSettings {

	public static final String PREF_FILE_SETTING = "PrefInfo";
	public static final String PREF_FILE_ADS = "SettingAds";
	public static final String PREF_FILE_MYID = "SettingMyID";

	public final static int PREF_MODE_SETTING = 2;
	public final static int PREF_MODE_ADS = 1;
	public final static int PREF_MODE_MYID = 3;

	/**
	 * プリファレンスデータ取得
	 */
	public static SharedPreferences getPref(Context context, int prefMode) {
        // Mode 1 picks the ads file and mode 3 the my-ID file. Any other value, including
        // PREF_MODE_SETTING (2), falls through to the settings file.
        if(prefMode == PREF_MODE_ADS) {
            PrefSingletonAds pref = PrefSingletonAds.getInstance(context);
            return pref.getPref();
        }else if(prefMode == PREF_MODE_MYID) {
            PrefSingletonMyid pref = PrefSingletonMyid.getInstance(context);
            return pref.getPref();
        }else {
            PrefSingletonSettings pref = PrefSingletonSettings.getInstance(context);
            return pref.getPref();
        }
    }
}
