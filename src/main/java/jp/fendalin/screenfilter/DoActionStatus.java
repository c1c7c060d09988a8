/*
 * Receives the broadcast sent by tapping LayerService's notification and hands it to
 * AppConstants.changeFilterSettings.
 */
package jp.fendalin.screenfilter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.fendalin.screenfilter.commons.AppConstants;

public class DoActionStatus extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AppConstants.changeFilterSettings(context);
	 }
}
