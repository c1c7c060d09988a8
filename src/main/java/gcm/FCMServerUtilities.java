/*
 * Sends the device's push registration id to a server as one form-encoded POST. The URL is read
 * from FCMSettings.SERVER_URL_REGIST each time register runs, so a value set before the call takes
 * effect. IO failures and non-200 replies are only logged.
 */
package gcm;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends this device's push id to the app's push server.
 */
public final class FCMServerUtilities {

    private FCMServerUtilities() {
        // 利用させない
    }

    /**
     * POSTs regId to FCMSettings.SERVER_URL_REGIST, read at call time.
     */
    public static void register(Context context, String regId) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(FCMSettings.SERVER_URL_REGIST).openConnection();
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                // The id is URL-encoded so that an & or = inside it cannot split the form field;
                // for example "a=b" is sent as regId=a%3Db.
                out.write(("regId=" + URLEncoder.encode(regId, "UTF-8")).getBytes("UTF-8"));
            }
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.w(GCMCommonUtilities.TAG, "push server refused the id: " + conn.getResponseCode());
            }
            conn.disconnect();
        } catch (IOException e) {
            Log.e(GCMCommonUtilities.TAG, "push registration failed", e);
        }
    }
}
