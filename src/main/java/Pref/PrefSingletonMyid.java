/*
 * Opens the private SharedPreferences file named by PREF_FILE_MYID once and returns that same
 * object on every later call. PrefSettings.getPref reaches it for PREF_MODE_MYID.
 */
package Pref;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefSingletonMyid
{
    // インスタンス
    private static PrefSingletonMyid instance = null;

    private SharedPreferences pref = null;

    /**
     * コンストラクタ
     */
    private PrefSingletonMyid(Context context)
    {
        initialize(context);
    }

    /**
     * The Context of the first call opens the file; contexts passed later are ignored.
     */
    public static PrefSingletonMyid getInstance(Context context)
    {
        if(instance == null)
        {
            instance = new PrefSingletonMyid(context);
        }
        return instance;
    }

    private void initialize(Context context)
    {
        // プリファレンスの生成 or 取得
        this.pref = context.getSharedPreferences(PrefSettings.PREF_FILE_MYID, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPref()
    {
        return pref;
    }
}
