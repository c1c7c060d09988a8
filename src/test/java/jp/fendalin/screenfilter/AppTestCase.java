/*
 * Base class for the app's Robolectric tests. It supplies helpers for the application context, the
 * settings preferences, running queued main-looper work, simulating no network, and running the
 * last requested LayerService start.
 */
package jp.fendalin.screenfilter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.lang.reflect.Field;
import java.util.Locale;

import BriviVan.AdsMethod;
import Pref.PrefSettings;
import Pref.PrefSingletonAds;
import Pref.PrefSingletonMyid;
import Pref.PrefSingletonSettings;
import jp.fendalin.screenfilter.inappbuilling.IabHelper;

/** Robolectric keeps the app's static singletons between tests: each test starts them afresh. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * Runs before every test in each subclass.
     */
    @Before
    public void resetAppState() throws Exception {
        for (Class<?> c : new Class<?>[] {PrefSingletonSettings.class, PrefSingletonAds.class, PrefSingletonMyid.class}) {
            // Nulls each singleton's private static instance field by reflection, so the next
            // getInstance builds a new one against this test's application.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Releases any ad views left over from the previous test.
        AdsMethod.AdsBannerFinishApp(app());
        IabHelper.setOwnedForTest();
        // With the US locale, AppConstants.isJapanese is false unless a test sets Japan itself.
        Locale.setDefault(Locale.US);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences pref() {
        return PrefSettings.getPref(app(), PrefSettings.PREF_MODE_SETTING);
    }

    protected static void idle() {
        // Tests call this after sendBroadcast so that the receivers have run before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void offline() {
        // A null active network is how these tests make the app see no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the LayerService start that the app asked for last, as the system would. */
    protected static ServiceController<LayerService> runStartedService() {
        Intent intent = shadowOf(app()).getNextStartedService();
        // The start command runs with flags 0 and startId 1.
        return Robolectric.buildService(LayerService.class, intent).create().startCommand(0, 1);
    }
}
