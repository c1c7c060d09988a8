package com.applovin.impl.sdk.c;

import android.app.Activity;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Does the AppLovin SDK's part for d on the stand-in SDK: one ad is displayed, and the stats that
 * d recorded for it are printed. Run: mvn -q test -Dtest=AdStatsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdStatsExample {

    @Test
    public void displayOneAd() throws InterruptedException {
        j sdk = new j(Robolectric.buildActivity(Activity.class).setup().get());
        // The creation time is set 1200 ms before now.
        AppLovinAdBase ad = new AppLovinAdBase(AppLovinAdBase.Source.ZONE, System.currentTimeMillis() - 1200, 340, 15360);
        d.a(ad, sdk);

        d stats = new d(ad, sdk);
        stats.a();
        // The sleeps only set lower bounds on the gaps between calls. Printed times vary from run
        // to run.
        Thread.sleep(80);
        stats.b();
        stats.b(450);
        stats.c(200);
        stats.d(25);
        Thread.sleep(40);
        stats.c();
        stats.g();

        System.out.println("Stats that d recorded for the ad (key = value):");
        // Prints whatever keys were recorded, in the map's iteration order.
        sdk.X().statsFor(ad).forEach((key, value) -> System.out.println("  " + key + " = " + value));
    }
}
