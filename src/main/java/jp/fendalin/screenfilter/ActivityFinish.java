/*
 * Shows an exit screen carrying a shared AdMob banner; without a network connection it closes at
 * once instead. OK ends the app through AppConstants.finishApp, cancel closes only this screen,
 * and the back key is swallowed. The ad view is taken from AdmobRecViewSingleton in onCreate and
 * released in onDestroy.
 */
package jp.fendalin.screenfilter;

import BriviVan.AdmobRecViewSingleton;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import jp.fendalin.screenfilter.commons.AppConstants;

public class ActivityFinish extends Activity implements View.OnClickListener{

    String AdTarget;
    int mode;
    int finishPush=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        //ノータイトル
        requestWindowFeature(Window.FEATURE_NO_TITLE);

	    setContentView(R.layout.ac_finish);

	    Intent it=getIntent();
        // Defaults to 0 when the extra is absent, and it is read only when no ad is shown.
        mode=it.getIntExtra("mode",0);
	    //app消す用のボタン
	    findViewById(R.id.FinishOK).setOnClickListener(this);
	    //finish用のボタン
	    findViewById(R.id.FinishCANCEL).setOnClickListener(this);

        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        boolean hasConnected = (networkInfo != null && networkInfo.isConnected());
		boolean AdSetFlg = false;

		if(hasConnected){//Adがある場合の処理

		    LinearLayout zone = findViewById(R.id.FinishWeb);

			//Admob広告取得・広告貼り付け
			AdmobRecViewSingleton.getInstance(ActivityFinish.this);
			AdView admobView = AdmobRecViewSingleton.getAdView();

			// A view can have only one parent, so the cached ad view is detached from any earlier
			// screen before it is added here.
			ViewGroup vp = (ViewGroup) admobView.getParent();
			if( null != vp){
				vp.removeView(admobView);
			}
			zone.removeAllViews();
			zone.addView(admobView);
			//Admob広告貼り付け

			zone.setVisibility(View.VISIBLE);//広告のコンテナ設置（非表示から表示に）
            AdSetFlg = true;
		}
		
		if(!AdSetFlg){
			// With no ad, mode 1 closes just this screen and any other mode ends the app.
			if(mode != 1)
			    AppConstants.finishApp(this);
			else
				finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AdmobRecViewSingleton.AdViewClear();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
	        case R.id.FinishOK:
                finishPush = 1;
	    		AppConstants.finishApp(this);
	        	break;
	        case R.id.FinishCANCEL:			//finish
	        	finish();
	        	break;
		}
	}

	@Override
    protected void onStart() {
        super.onStart();
    }
     
    @Override
    protected void onStop() {
        super.onStop();
    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:	//バックキー無効
			// Returning false without calling super keeps the back key from closing the screen.
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}


}
