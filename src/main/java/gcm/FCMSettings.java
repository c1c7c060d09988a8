/*
 * Holds the preference keys, push flag values and server endpoints used for push registration.
 */
package gcm;

/**
 * Fcmの登録通知に必要なサーバーアドレスなどを保持
 */
public final class FCMSettings {

    private FCMSettings() {
        // 利用させない
    }

    public static final int PREF_PUSH_DEF = 1; //デフォルト
    public static final String PREF_PUSH_REG_ID = "push_regId";//regId
    public static final String PREF_PUSH_FLG = "push_flg";//プッシュ通知フラグ
    public static final int PREF_PUSH_RECEIVE = 1;//プッシュ通知受け取る場合
    public static final int PREF_PUSH_NOT_RECEIVE = 2;//プッシュ通知受け取らない場合

    // Push通知受信サーバー
    static public String PUSH_DOMAIN = "pushserver.example";
    /**
     * Built once at class load from PUSH_DOMAIN, so reassigning PUSH_DOMAIN later changes neither
     * this URL nor the registration URLs.
     */
    static public String PUSH_URL = "http://"+PUSH_DOMAIN+"/push_new/";

    // 端末の登録・消去を行う
    static public String SERVER_URL_REGIST = PUSH_URL + "regist.php";
    static public String SERVER_URL_UNREGIST = PUSH_URL + "unregist.php";

    // プロジェクト番号
    static public String SENDER_ID = "YOUR_SENDER_ID";

}
