/*
 * Keeps a single footer banner AdView in static fields, created and loaded on the first
 * getInstance, rebuilt by reloadAdView and destroyed by AdViewClear, which also drops the
 * instance. AdsMethod fetches this view to place it on screen. reloadAds spaces out reloads
 * through a static seconds timestamp.
 */
package BriviVan;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import jp.fendalin.screenfilter.commons.AppConstants;

public class AdmobViewSingleton {
	// インスタンス
    private static AdmobViewSingleton instance = null;
    private static AdView adView = null;
    /**
     * -1 means no reference time yet; otherwise the seconds since the epoch of the last counted
     * load.
     */
    private static long load_time = -1;

    /**
     * コンストラクタ
     */
    private AdmobViewSingleton(Activity activity)
    {
        initialize(activity);
    }

    public static void AdViewClear()
    {
        if (adView != null){
            adView.destroy();
            adView = null;
        }
        instance = null;
    }

    public static AdmobViewSingleton getInstance(Activity activity)
    {
        if(instance == null)
        {
            instance = new AdmobViewSingleton(activity);
        }
        return instance;
    }

    private void initialize(Activity activity)
    {
        makeAdView(activity);
    }

    private void makeAdView(Activity activity){
        // For premium users nothing is built or destroyed, so adView keeps its earlier value and
        // reloadAdView returns that. If no banner was ever made, that value is null.
        if(!AppConstants.checkPremium(activity)) {
            if (adView != null) adView.destroy();
            // Create a banner ad. The ad size and ad unit ID must be set before calling loadAd.
            adView = new AdView(activity);
            adView.setAdUnitId(AppConstants.ADMOB_CODE_FOOTER);
            adView.setAdSize(AdSize.BANNER);

            adView.setVerticalScrollBarEnabled(false);
            adView.setHorizontalScrollBarEnabled(false);

            // Create an ad request.
            AdRequest adRequest = AppConstants.makeAdRequest();

            // Start loading the ad in the background.
            adView.loadAd(adRequest);
        }
    }

    public AdView reloadAdView(Activity activity) {
        makeAdView(activity);
        return adView;
    }

    public AdView getAdView(){
        return adView;
    }

    public void setTimeReset() {
        load_time = -1;
    }

    /**
     * Returns false and records the time on the first call after a reset. After that, it returns
     * true and restarts the clock once reload_time seconds pass. Example: load_time 500,
     * reload_time 30, now 530 gives true.
     */
    public boolean reloadAds(int reload_time){
        long now_time = (int) (System.currentTimeMillis() / 1000);
        if ((int) ( now_time - load_time ) >= reload_time && load_time > 0) {
            load_time = (int) (System.currentTimeMillis() / 1000);
            return true;
        } else {
            if (load_time < 0) load_time = (int) (System.currentTimeMillis() / 1000);
        }
        return false;
    }
}
