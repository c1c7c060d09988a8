/*
 * Sends the device's push id to the server on a background thread, but only when
 * AppConstants.isJapanese() holds and the stored id is not empty. The running task is held in a
 * static field and cleared once it finishes.
 */
package gcm;

import android.content.Context;
import android.os.AsyncTask;

import jp.fendalin.screenfilter.commons.AppConstants;

public class FCMRegistTask {

    // Asynctask
    static AsyncTask<Void, Void, Void> mRegisterTask;

    /**
     * サーバーに情報を登録します
     */
    static public void registInfo(final Context context) {
        if(AppConstants.isJapanese() && !AppConstants.getMyPushId(context).equals("")) {

            //アプリのgcm情報をサーバーに送信する
            mRegisterTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    // Register on our server
                    FCMServerUtilities.register(context, AppConstants.getMyPushId(context));
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    mRegisterTask = null;
                }
            };
            // The three null arguments are ignored, since doInBackground reads no parameters.
            mRegisterTask.execute(null, null, null);
        }
    }
}
