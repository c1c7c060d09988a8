/*
 * Checks that PrefSettings.getPref maps each mode constant to its own preferences file, and any
 * other mode, such as 7, to the settings file. assertSame works because Android hands out one
 * SharedPreferences instance per file name in a process.
 */
package jp.fendalin.screenfilter;

import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;

import Pref.PrefSettings;

public class PrefSettingsTest extends AppTestCase {

    @Test
    public void eachModeOpensItsOwnFileAndAnyOtherModeTheSettings() {
        assertSame(app().getSharedPreferences("SettingAds", Context.MODE_PRIVATE), PrefSettings.getPref(app(), PrefSettings.PREF_MODE_ADS));
        assertSame(app().getSharedPreferences("SettingMyID", Context.MODE_PRIVATE), PrefSettings.getPref(app(), PrefSettings.PREF_MODE_MYID));
        assertSame(app().getSharedPreferences("PrefInfo", Context.MODE_PRIVATE), PrefSettings.getPref(app(), PrefSettings.PREF_MODE_SETTING));
        // An activity context that was built but never set up still yields the same instance, so
        // the file depends only on its name, not on the context asking for it.
        Context screen = Robolectric.buildActivity(MainActivity.class).get();
        assertSame(PrefSettings.getPref(app(), PrefSettings.PREF_MODE_SETTING), PrefSettings.getPref(screen, 7));
    }
}
