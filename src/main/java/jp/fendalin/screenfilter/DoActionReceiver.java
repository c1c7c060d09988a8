/*
 * On boot, clears the running flag and stops the overlay service. Otherwise, if DOING is 1,
 * restarts the service so the overlay is rebuilt from the current settings. The status bar is
 * refreshed in either case.
 */
package jp.fendalin.screenfilter;

import Pref.PrefSettings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import jp.fendalin.screenfilter.commons.AppConstants;

public class DoActionReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences pref = PrefSettings.getPref(context,PrefSettings.PREF_MODE_SETTING);

		String Act = intent.getAction();
		if(Act != null){
			if (Act.equals("android.intent.action.BOOT_COMPLETED")){
				pref.edit().putInt("DOING", 0).commit();
		         context.stopService(new Intent(context,LayerService.class));
			}
		}
			         
		// After a boot the flag has just been reset, so no restart happens.
		if(pref.getInt("DOING", 0) == 1){//フィルタ起動中の場合
	         context.stopService(new Intent(context,LayerService.class));
	         context.startService(new Intent(context,LayerService.class));
		}
	    
	    //ステータスバー反映
	    AppConstants.changeStatusBar(context);

	 }
}
