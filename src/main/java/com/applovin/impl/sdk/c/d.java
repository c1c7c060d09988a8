/*
 * Collects per-ad timing and flag values into a stats builder obtained from sdk.X().a(ad). The
 * static methods record one-off values for any ad. An instance tracks one ad: a() marks a start
 * time, and b(), c(), d(), e() and f() record the milliseconds elapsed since then. The start, end
 * and first-start fields are shared across threads and are read or written only under lock. Each
 * recording chains key/value pairs on the builder and ends with its no-argument a() call.
 */
package com.applovin.impl.sdk.c;

import android.app.Activity;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.j;

public class d {
    private final j sdk;
    private final c.b statsBuilder;
    private final h sdkSettings;
    /**
     * Taken from the ad at construction; a() sets a start time only when this is above zero, so
     * with zero no elapsed times are ever recorded.
     */
    private final long createdAtMillis;
    private final Object lock = new Object();

    private long startTimeMillis;
    private long endTimeMillis;

    /**
     * The first start value recorded; later values are ignored.
     */
    private long firstStartTimeMillis;

    /**
     * Both arguments are required; null for either throws IllegalArgumentException before any
     * value is recorded.
     */
    public d(AppLovinAdBase ad, j sdk) {
        if (ad == null) {
            throw new IllegalArgumentException("No ad specified");
        }

        if (sdk == null) {
            throw new IllegalArgumentException("No sdk specified");
        }

        this.sdk = sdk;
        this.sdkSettings = sdk.M();
        this.statsBuilder = sdk.X().a(ad);

        statsBuilder.a(b.a, ad.getSource().ordinal())
                .a();

        this.createdAtMillis = ad.getCreatedAtMillis();
    }

    public static void a(long ms, AppLovinAdBase ad, j sdk) {
        if (ad != null && sdk != null) {
            sdk.X().a(ad).a(b.b, ms).a();
        }
    }

    /**
     * Records the ad's fetch latency and fetch response size.
     */
    public static void a(AppLovinAdBase ad, j sdk) {
        if (ad != null && sdk != null) {
            sdk.X().a(ad).a(b.c, ad.getFetchLatencyMillis()).a(b.d, ad.getFetchResponseSize()).a();
        }
    }

    // Records the time elapsed since a() under the given key.
    private void a(b key) {
        synchronized (lock) {
            if (startTimeMillis > 0) {
                long elapsed = System.currentTimeMillis() - startTimeMillis;
                statsBuilder.a(key, elapsed).a();
            }
        }
    }

    public static void a(e result, AppLovinAdBase ad, j sdk) {
        if (ad != null && sdk != null && result != null) {
            sdk.X().a(ad).a(b.e, result.c()).a(b.f, result.d()).a(b.u, result.g()).a(b.v, result.h()).a(b.w, result.b() ? 1L : 0L).a();
        }
    }

    // Marks the start time from which the elapsed times are measured.
    public void a() {
        // These two settings are read outside the lock and its check, so they are recorded even
        // when no start time gets set.
        long tvgMark = sdkSettings.a(g.b);
        long nextPoststitialMark = sdkSettings.a(g.d);
        statsBuilder.a(b.j, tvgMark).a(b.i, nextPoststitialMark);

        synchronized (lock) {
            if (createdAtMillis > 0) {
                startTimeMillis = System.currentTimeMillis();
                long timeSinceInit = startTimeMillis - sdk.H();
                long timeSinceCreate = startTimeMillis - createdAtMillis;
                long vrMode = com.applovin.impl.sdk.utils.h.a(sdk.E()) ? 1 : 0;

                Activity topActivity = sdk.aa().a();
                // The flag is 1 only when g.f() is true, a top activity exists and that activity
                // is in multi-window mode; no top activity gives 0.
                long inSplitscreenMode = com.applovin.impl.sdk.utils.g.f() && topActivity != null && topActivity.isInMultiWindowMode() ? 1 : 0;
                statsBuilder.a(b.h, timeSinceInit).a(b.g, timeSinceCreate).a(b.p, vrMode).a(b.x, inSplitscreenMode);
            }
        }

        statsBuilder.a();
    }

    public void a(long playbackStartPercent) {
        statsBuilder.a(b.r, playbackStartPercent).a();
    }

    public void b() {
        synchronized (lock) {
            // Only the first end time is recorded.
            if (endTimeMillis < 1) {
                endTimeMillis = System.currentTimeMillis();

                if (startTimeMillis > 0) {
                    long ttfa = endTimeMillis - startTimeMillis;
                    statsBuilder.a(b.m, ttfa).a();
                }
            }
        }
    }

    public void b(long loadTimeMs) {
        statsBuilder.a(b.q, loadTimeMs).a();
    }

    public void c() {
        a(b.k);
    }

    public void c(long statusCode) {
        statsBuilder.a(b.s, statusCode).a();
    }

    public void d() {
        a(b.n);
    }

    public void d(long playbackStartPercent) {
        synchronized (lock) {
            // A value of zero or below is stored but leaves this check true, so the next call is
            // still recorded.
            if (firstStartTimeMillis < 1) {
                firstStartTimeMillis = playbackStartPercent;
                statsBuilder.a(b.t, playbackStartPercent).a();
            }
        }
    }

    public void e() {
        a(b.o);
    }

    public void f() {
        a(b.l);
    }

    public void g() {
        statsBuilder.a(b.y).a();
    }
}
