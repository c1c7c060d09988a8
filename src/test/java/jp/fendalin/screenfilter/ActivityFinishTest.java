/*
 * Covers ActivityFinish, opened with a mode extra. Online, it shows an AdView in FinishWeb and
 * stays open until FinishOK or FinishCANCEL is clicked. Offline, it finishes at once and hides
 * FinishWeb, and only mode 0 makes the shared banner singleton hand out a new view.
 */
package jp.fendalin.screenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import BriviVan.AdmobViewSingleton;

public class ActivityFinishTest extends AppTestCase {

    /**
     * Builds and fully sets up the screen with the given mode, the same way MainActivity's Back
     * key starts it with 0.
     */
    private static ActivityFinish open(int mode) {
        Intent intent = new Intent(app(), ActivityFinish.class).putExtra("mode", mode);
        return Robolectric.buildActivity(ActivityFinish.class, intent).setup().get();
    }

    @Test
    public void withANetworkItShowsTheAdAndWaitsForAButton() {
        ActivityFinish screen = open(0);
        LinearLayout zone = screen.findViewById(R.id.FinishWeb);
        assertEquals(View.VISIBLE, zone.getVisibility());
        assertTrue(zone.getChildAt(0) instanceof AdView);
        assertEquals(false, screen.isFinishing());

        screen.findViewById(R.id.FinishCANCEL).performClick();
        assertTrue(screen.isFinishing());
        screen = open(0);
        screen.findViewById(R.id.FinishOK).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutANetworkItClosesAtOnceAndOnlyModeZeroEndsTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner is taken before going offline so that its identity can be compared after each
        // mode.
        AdView banner = AdmobViewSingleton.getInstance(main).getAdView();
        offline();

        ActivityFinish screen = open(1);
        assertTrue(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.FinishWeb).getVisibility());
        // Mode 1 must leave the same banner instance in the singleton.
        assertSame(banner, AdmobViewSingleton.getInstance(main).getAdView());

        assertTrue(open(0).isFinishing());
        // After mode 0, getInstance must return a different banner view.
        assertNotSame(banner, AdmobViewSingleton.getInstance(main).getAdView());
    }
}
