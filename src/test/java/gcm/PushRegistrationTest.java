/*
 * Exercises push registration against a local PushServerStub. Setting up MainActivity reaches
 * FCMRegistTask.registInfo, and a task is expected only when the locale is Japanese and the stored
 * id is non-empty; the test then waits for the stub to receive that id. A second test checks the
 * broadcast that displayMessage sends.
 */
package gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import jp.fendalin.screenfilter.AppTestCase;
import jp.fendalin.screenfilter.MainActivity;
import pushserver.PushServerStub;

public class PushRegistrationTest extends AppTestCase {

    @Test
    public void startRegistersTheStoredIdOnlyForJapaneseWithAnId() throws Exception {
        PushServerStub server = new PushServerStub();
        try {
            // Pointing the static URL at the stub works because FCMServerUtilities reads it at
            // call time.
            FCMSettings.SERVER_URL_REGIST = server.registUrl();
            GCMCommonUtilities.setNewestRegId(app(), "device-1");
            // The locale is still US from AppTestCase's reset, so no task is expected even though
            // an id is stored.
            Robolectric.buildActivity(MainActivity.class).setup();
            assertNull(FCMRegistTask.mRegisterTask);

            Locale.setDefault(Locale.JAPAN);
            GCMCommonUtilities.setNewestRegId(app(), "");
            Robolectric.buildActivity(MainActivity.class).setup();
            assertNull(FCMRegistTask.mRegisterTask);

            GCMCommonUtilities.setNewestRegId(app(), "device-1");
            Robolectric.buildActivity(MainActivity.class).setup();
            assertNotNull(FCMRegistTask.mRegisterTask);
            // Polls up to 100 times at 100 ms, about 10 s in all, because the id reaches the stub
            // after setup has returned.
            for (int i = 0; i < 100 && server.registeredIds().isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertEquals(Collections.singletonList("device-1"), server.registeredIds());
        } finally {
            // The finally block stops the stub even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void displayMessageBroadcastsTheMessage() {
        GCMCommonUtilities.displayMessage(app(), "hello");
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        assertEquals(GCMCommonUtilities.DISPLAY_MESSAGE_ACTION, sent.get(0).getAction());
        assertEquals("hello", sent.get(0).getStringExtra(GCMCommonUtilities.EXTRA_MESSAGE));
    }
}
