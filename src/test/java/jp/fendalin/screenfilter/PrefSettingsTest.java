package jp.fendalin.screenfilter;

import static org.junit.Assert.assertSame;

import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;

import Pref.PrefSettings;

public class PrefSettingsTest extends AppTestCase {

    @Test
    public void eachModeOpensItsOwnFileAndAnyOtherModeTheSettings() {
        assertSame(app().getSharedPreferences("SettingAds", Context.MODE_PRIVATE), PrefSettings.getPref(app(), 1));
        assertSame(app().getSharedPreferences("SettingMyID", Context.MODE_PRIVATE), PrefSettings.getPref(app(), 3));
        assertSame(app().getSharedPreferences("PrefInfo", Context.MODE_PRIVATE), PrefSettings.getPref(app(), 2));
        Context screen = Robolectric.buildActivity(MainActivity.class).get();
        assertSame(PrefSettings.getPref(app(), 2), PrefSettings.getPref(screen, 7));
    }
}
