/*
 * Opens the private SharedPreferences file named by PREF_FILE_ADS once and returns that same
 * object on every later call. PrefSettings.getPref reaches it for PREF_MODE_ADS.
 */
package Pref;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefSingletonAds
{
    // インスタンス
    private static PrefSingletonAds instance = null;
    private SharedPreferences pref = null;

    /**
     * コンストラクタ
     */
    private PrefSingletonAds(Context context)
    {
        initialize(context);
    }

    /**
     * The Context of the first call opens the file; contexts passed later are ignored.
     */
    public static PrefSingletonAds getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new PrefSingletonAds(context);
        }
        return instance;
    }

    private void initialize(Context context)
    {
        // プリファレンスの生成 or 取得
        this.pref = context.getSharedPreferences(PrefSettings.PREF_FILE_ADS, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPref()
    {
        return pref;
    }
}
