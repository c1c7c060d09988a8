/*
 * Opens the private SharedPreferences file named by PREF_FILE_SETTING once and returns that same
 * object on every later call. PrefSettings.getPref reaches it for any mode other than 1 or 3.
 */
package Pref;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefSingletonSettings
{
    // インスタンス
    private static PrefSingletonSettings instance = null;

    private SharedPreferences pref = null;

    /**
     * コンストラクタ
     */
    private PrefSingletonSettings(Context context)
    {
        initialize(context);
    }

    /**
     * The Context of the first call opens the file; contexts passed later are ignored.
     */
    public static PrefSingletonSettings getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new PrefSingletonSettings(context);
        }
        return instance;
    }

    private void initialize(Context context)
    {
        // プリファレンスの生成 or 取得
        this.pref = context.getSharedPreferences(PrefSettings.PREF_FILE_SETTING, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPref()
    {
        return pref;
    }
}
