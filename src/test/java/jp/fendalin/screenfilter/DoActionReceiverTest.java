/*
 * Tests DoActionReceiver and AppConstants.changeStatusBar. An apply broadcast restarts
 * LayerService only when it is running. A boot broadcast sets DOING to 0, starts nothing and
 * leaves no notification 1. changeStatusBar keeps notification 1 while DOING is 1 and removes it
 * at 0.
 */
package jp.fendalin.screenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;

import jp.fendalin.screenfilter.commons.AppConstants;

public class DoActionReceiverTest extends AppTestCase {

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Requests the service and runs its start command, so that DOING and notification 1 are set as
     * they are in the running app.
     */
    private static void startOverlay() {
        app().startService(new Intent(app(), LayerService.class));
        runStartedService();
    }

    @Test
    public void applyRestartsARunningOverlayOnly() {
        app().sendBroadcast(new Intent(app(), DoActionReceiver.class));
        // The receiver runs only once the main looper is idled.
        idle();
        // With no overlay running, the broadcast must start nothing.
        assertNull(shadowOf(app()).getNextStartedService());

        startOverlay();
        app().sendBroadcast(new Intent(app(), DoActionReceiver.class));
        idle();
        // The running overlay must be both stopped and started again.
        assertEquals(LayerService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertEquals(LayerService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootClearsTheStaleRunningFlagAndItsNotification() {
        startOverlay();
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // The default of 1 makes the check fail if DOING were missing instead of reset to 0.
        assertEquals(0, pref().getInt("DOING", 1));
        // runStartedService already consumed startOverlay's start, so any start seen here would
        // have come from the boot broadcast.
        assertNull(shadowOf(app()).getNextStartedService());
        assertNull(shadowOf(notifications()).getNotification(1));
    }

    @Test
    public void statusBarFollowsTheRunningFlag() {
        startOverlay();
        AppConstants.changeStatusBar(app());
        assertNotNull(shadowOf(notifications()).getNotification(1));

        // With DOING at 0, changeStatusBar cancels notification 1.
        pref().edit().putInt("DOING", 0).commit();
        AppConstants.changeStatusBar(app());
        assertNull(shadowOf(notifications()).getNotification(1));
    }
}
