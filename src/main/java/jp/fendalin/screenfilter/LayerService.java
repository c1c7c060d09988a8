/*
 * Draws a full-screen overlay of a solid color or a tiled pattern over other apps while the
 * service runs. onCreate builds the view from settings, adds it through WindowManager and sets
 * DOING to 1. onStartCommand posts an ongoing notification and moves the service to the
 * foreground. onDestroy removes the view and sets DOING back to 0. DoActionReceiver reads the
 * DOING flag to decide whether to restart the service, and each change is followed by a status bar
 * refresh.
 */
package jp.fendalin.screenfilter;

import Pref.PrefSettings;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;

import java.io.IOException;
import java.io.InputStream;

import jp.fendalin.screenfilter.commons.AppConstants;

public class LayerService extends Service{

	SharedPreferences pref;
    WindowManager wm;
    View view;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
    
    @Override
    public void onCreate() {
      super.onCreate();
      //Prefクラス取得
      pref = PrefSettings.getPref(this,PrefSettings.PREF_MODE_SETTING);
  
      //オーバーレイさせるためのWindowManager取得
      wm = (WindowManager)getSystemService(WINDOW_SERVICE);
  
      //LayoutParamsの設定
    WindowManager.LayoutParams lp = null;
	  // From Android 8 apps cannot use the system overlay type, so TYPE_APPLICATION_OVERLAY is
	  // used there instead.
	  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
		 // The overlay takes no touches or focus, so input passes through to the apps below.
		 lp = new LayoutParams(
				  LayoutParams.MATCH_PARENT,
				  LayoutParams.MATCH_PARENT,
				  LayoutParams.TYPE_SYSTEM_OVERLAY,
				  LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				  PixelFormat.TRANSLUCENT);
	  } else {
		 lp = new LayoutParams(
				  LayoutParams.MATCH_PARENT,
				  LayoutParams.MATCH_PARENT,
				  LayoutParams.TYPE_APPLICATION_OVERLAY,
				  LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_LAYOUT_IN_SCREEN,
				  PixelFormat.TRANSLUCENT);
	  }
  
      //viewの作成
      settingViewData();
  
      //viewの表示
      wm.addView(view, lp);
  
      // Set after addView, so if adding the view throws, the flag stays unchanged.
      pref.edit().putInt("DOING", 1).commit();
  
      //ステータスバー反映
      AppConstants.changeStatusBar(LayerService.this);
    }
  
    //オーバーレイ用のviewを作成し、色またはパターンを設定
    private void settingViewData(){
		view = LayoutInflater.from(this).inflate(R.layout.overlay, null);
        ImageView vImg = view.findViewById(R.id.OverlayImg);
        String ptn = pref.getString("PTN", "none");

        // Any PTN other than none is taken as the name of a PNG under assets/patterns. The bitmap
        // is tiled in both directions and faded by the saved alpha.
        if(!ptn.equals("none")) {
			// If the asset cannot be opened or read, the image is left without the pattern.
			try {
				InputStream stream = getResources().getAssets().open("patterns/" + ptn + ".png");
				Bitmap bmp = BitmapFactory.decodeStream(stream);
				stream.close();
				BitmapDrawable drawable = new BitmapDrawable(bmp);
				drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
				drawable.setAlpha(AppConstants.getPrefAlphaInt(this));
				vImg.setBackgroundDrawable(drawable);
			} catch (IOException e) {
			}
		} else {
			// Without a pattern, the solid color comes from AppConstants.getColorOverlay, which
			// must return a string parseColor accepts.
			vImg.setBackgroundColor(Color.parseColor(AppConstants.getColorOverlay(this)));
		}
    }
    
  	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Android 8(API 26)以上は通知チャネルが必要
		Notification notification;
  		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager =
					(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			NotificationChannel channel =
					new NotificationChannel("general", "General Notifications", NotificationManager.IMPORTANCE_LOW);
			notificationManager.createNotificationChannel(channel);
			// Tapping the notification sends a broadcast to DoActionStatus; FLAG_CANCEL_CURRENT
			// replaces any earlier PendingIntent with the same request code.
			PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, new Intent(this,DoActionStatus.class), PendingIntent.FLAG_CANCEL_CURRENT);
			notification = new NotificationCompat.Builder(this, channel.getId())
					.setContentTitle(getText(R.string.app_title).toString())
					.setContentText(getText(R.string.stat_running).toString())
					.setSmallIcon(R.drawable.icon_status_on)
					.setContentIntent(contentIntent)
					.build();
		} else {
			((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).cancel(R.string.app_name);

			PendingIntent contentIntent = PendingIntent.getBroadcast(this, 0, new Intent(this,DoActionStatus.class), PendingIntent.FLAG_CANCEL_CURRENT);
			notification = new NotificationCompat.Builder(this)
					.setContentTitle(getText(R.string.app_title).toString())
					.setContentText(getText(R.string.stat_running).toString())
					.setSmallIcon(R.drawable.icon_status_on)
					.setContentIntent(contentIntent)
					.build();
		}
		// Assigning to flags rather than adding to them leaves only the ongoing flag, so the
		// notification cannot be swiped away.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		((NotificationManager)getSystemService(NOTIFICATION_SERVICE)).notify(1, notification);

  		// startForeground()でNotificationを設定
  		startForeground(1, notification);
  		// Asks the system to recreate the service after it is killed, which runs onCreate again
  		// and restores the overlay.
  		return START_STICKY;
    }
  
    @Override
    public void onDestroy() {
      super.onDestroy();
      // Must match the addView in onCreate; otherwise the overlay would stay on screen after the
      // service stops.
      wm.removeView(view);
      pref.edit().putInt("DOING", 0).commit();
      //ステータスバー反映
      AppConstants.changeStatusBar(LayerService.this);
    }
}
