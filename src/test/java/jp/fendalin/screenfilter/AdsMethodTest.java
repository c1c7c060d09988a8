/*
 * Checks the ad helpers. A single banner view moves into each new screen's adcontainer rather than
 * being copied, is 50 dp tall, and its container is GONE when BILLING is 1 or the network is off.
 * The reload timers of the banner and rectangle singletons report true once their period has
 * passed.
 */
package jp.fendalin.screenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.function.IntPredicate;

import BriviVan.AdmobRecViewSingleton;
import BriviVan.AdmobViewSingleton;
import jp.fendalin.screenfilter.commons.AppConstants;

public class AdsMethodTest extends AppTestCase {

    /**
     * Builds a new, fully set-up activity of the given class and returns its adcontainer.
     */
    private static LinearLayout bannerOf(Class<? extends android.app.Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get().findViewById(R.id.adcontainer);
    }

    @Test
    public void oneBannerMovesBetweenScreensWhileOnlineAndNotForPremium() {
        LinearLayout main = bannerOf(MainActivity.class);
        View banner = main.getChildAt(0);
        // Uses the same rounding as returnPxFromDp; for example, at density 1.5, 50 dp gives 75
        // px.
        assertEquals(AppConstants.returnPxFromDp(app(), 50), banner.getLayoutParams().height);

        LinearLayout color = bannerOf(ColorSelectActivity.class);
        assertSame(banner, color.getChildAt(0));
        // Once another screen takes the banner, its previous container is left empty.
        assertEquals(0, main.getChildCount());

        pref().edit().putInt("BILLING", 1).commit();
        // Clearing the singleton makes the next screen build its banner again, so that BILLING is
        // read afresh.
        AdmobViewSingleton.AdViewClear();
        assertEquals(View.GONE, bannerOf(MySelectActivity.class).getVisibility());

        pref().edit().putInt("BILLING", 0).commit();
        offline();
        assertEquals(View.GONE, bannerOf(MySelectActivity.class).getVisibility());
    }

    @Test
    public void reloadTimersFireOnceTheirTimeHasPassed() throws InterruptedException {
        android.app.Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AdmobViewSingleton banner = AdmobViewSingleton.getInstance(activity);
        AdmobRecViewSingleton rectangle = AdmobRecViewSingleton.getInstance(activity);
        banner.setTimeReset();
        rectangle.setTimeReset();
        // Method references adapt reloadAds(int) to IntPredicate so that both timers go through
        // the same checks. Right after the reset each must report false twice; after the 2.1 s
        // sleep each reports true once, then false again.
        IntPredicate[] timers = {banner::reloadAds, rectangle::reloadAds};
        for (IntPredicate timer : timers) {
            assertFalse(timer.test(2));
            assertFalse(timer.test(2));
        }
        Thread.sleep(2100);
        for (IntPredicate timer : timers) {
            assertTrue(timer.test(2));
            assertFalse(timer.test(2));
        }

        // reloadAdView must return a new rectangle view, not the current one.
        assertNotSame(AdmobRecViewSingleton.getAdView(), rectangle.reloadAdView(activity));
        pref().edit().putInt("BILLING", 1).commit();
        AdmobViewSingleton.AdViewClear();
        // With BILLING set to 1, reloadAdView gives null.
        assertNull(AdmobViewSingleton.getInstance(activity).reloadAdView(activity));
    }
}
