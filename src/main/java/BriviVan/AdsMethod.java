/*
 * Places the shared footer banner from AdmobViewSingleton into the activity's adcontainer on
 * resume, and destroys both shared ad views when the app finishes. The pause and destroy hooks are
 * empty.
 */
package BriviVan;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import jp.fendalin.screenfilter.R;
import jp.fendalin.screenfilter.commons.AppConstants;

public class AdsMethod {
    public static void AdsBannerPause(Context con) {
    }

    public static void AdsBannerResume(Context con) {
        try {
            // con must be an Activity; otherwise the cast throws and the catch below swallows it.
            Activity activity = (Activity) con;
            LinearLayout adcontainer = activity.findViewById(R.id.adcontainer);

            // The container is hidden first and shown again only after a banner is attached while
            // a network connection is active.
            adcontainer.setVisibility(View.GONE);
            int _height = AppConstants.returnPxFromDp(con, 50);

            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                AdView adView = AdmobViewSingleton.getInstance(activity).getAdView();
                // A view can have only one parent, so the banner is detached from its last layout
                // before being re-added here. If no banner exists, the null view throws and the
                // catch keeps the container hidden.
                ViewGroup parent = (ViewGroup) adView.getParent();
                if (parent != null) {
                    parent.removeView(adView);
                }
                adcontainer.removeAllViews();
                adcontainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, _height, 17f));
                adcontainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    public static void AdsBannerFinishApp(Context con) {
        AdmobViewSingleton.AdViewClear();
        AdmobRecViewSingleton.AdViewClear();
    }

    public static void AdsBannerDestroy(Context con) {
    }

}
