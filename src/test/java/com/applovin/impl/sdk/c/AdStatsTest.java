/*
 * Robolectric tests that call d's methods in sequence for one ad and then read back the map
 * returned by sdk.X().statsFor(ad). The expected values follow from inputs the test controls: the
 * ad's creation time, its two sizes, the sleeps and the arguments to e. The second test covers an
 * ad with a zero creation time and the constructor's null checks.
 */
package com.applovin.impl.sdk.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.app.Activity;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdStatsTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh j on a newly
     * set-up activity.
     */
    private final j sdk = new j(Robolectric.buildActivity(Activity.class).setup().get());

    @Test
    public void recordsAnAdsDisplayFromItsStart() throws InterruptedException {
        // The creation time is 500 ms in the past, so g must be at least 500; the 5000 upper bound
        // only allows for a slow run.
        AppLovinAdBase ad = new AppLovinAdBase(AppLovinAdBase.Source.MEDIATION, System.currentTimeMillis() - 500, 120, 2048);
        d stats = new d(ad, sdk);
        stats.a();
        Thread.sleep(50);
        stats.b();
        long firstFrame = sdk.X().statsFor(ad).get("m");
        Thread.sleep(10);
        stats.b();
        stats.d(0);
        stats.d(40);
        stats.d(70);
        stats.g();
        stats.g();
        d.a(ad, sdk);
        d.a(null, ad, sdk);
        // The arguments 1 and 4 given to e come back below as w and v.
        d.a(new e(true, 1, 2, 3, 4), ad, sdk);

        Map<String, Long> recorded = sdk.X().statsFor(ad);
        assertEquals(2L, (long) recorded.get("a"));
        long sinceCreate = recorded.get("g");
        assertEquals(true, sinceCreate >= 500 && sinceCreate < 5000);
        assertEquals(true, firstFrame >= 50);
        assertEquals(firstFrame, (long) recorded.get("m"));
        assertEquals(0L, (long) recorded.get("x"));
        assertEquals(40L, (long) recorded.get("t"));
        assertEquals(2L, (long) recorded.get("y"));
        assertEquals(120L, (long) recorded.get("c"));
        assertEquals(2048L, (long) recorded.get("d"));
        assertEquals(1L, (long) recorded.get("w"));
        assertEquals(4L, (long) recorded.get("v"));
    }

    @Test
    public void withoutACreationTimeNoElapsedTimeIsRecordedAndAdAndSdkAreRequired() {
        // A creation time of 0; the test expects j to be 0 and no g, m or k key at all.
        AppLovinAdBase ad = new AppLovinAdBase(AppLovinAdBase.Source.ZONE, 0, 0, 0);
        d stats = new d(ad, sdk);
        stats.a();
        stats.b();
        stats.c();
        Map<String, Long> recorded = sdk.X().statsFor(ad);
        assertEquals(0L, (long) recorded.get("j"));
        assertFalse(recorded.containsKey("g") || recorded.containsKey("m") || recorded.containsKey("k"));

        // A null ad and a null sdk must each be rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new d(null, sdk));
        assertThrows(IllegalArgumentException.class, () -> new d(ad, null));
    }
}
