/*
 * Checks that LayerService turns the overlay preferences into a background on a view attached to a
 * window, and keeps itself in the foreground with ongoing notification 1 while it runs. Each test
 * writes preferences first and then starts the service, so the values are in place when the
 * service builds its view. Assertions then read the view's background, the "DOING" flag and the
 * notification manager's shadow.
 */
package jp.fendalin.screenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.robolectric.android.controller.ServiceController;

public class LayerServiceTest extends AppTestCase {

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Sends the start intent through the application first, then hands over to runStartedService
     * and returns its controller so a test can destroy the service later.
     */
    private static ServiceController<LayerService> start() {
        app().startService(new Intent(app(), LayerService.class));
        return runStartedService();
    }

    @Test
    public void colorOverlayRunsInTheForegroundUntilStopped() {
        // commit() writes the values synchronously, so they are stored before the service reads
        // them.
        pref().edit().putString("COLOR", "sepia").putInt("ALPHA", 50).commit();
        ServiceController<LayerService> controller = start();
        LayerService service = controller.get();

        // ALPHA 50 sets the top byte: 50% of 255 gives 127, which is 0x7F in front of the sepia
        // colour.
        assertEquals(Color.parseColor("#7F704214"), ((ColorDrawable) service.view.getBackground()).getColor());
        assertTrue(service.view.isAttachedToWindow());
        // The default 0 here, and the opposite default 1 at the later read, make a missing "DOING"
        // key fail the check instead of passing by chance.
        assertEquals(1, pref().getInt("DOING", 0));
        Notification ongoing = shadowOf(notifications()).getNotification(1);
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());

        // Destroying the service must detach the view, reset "DOING" to 0 and cancel notification
        // 1, as the three checks below require.
        controller.destroy();
        assertFalse(service.view.isAttachedToWindow());
        assertEquals(0, pref().getInt("DOING", 1));
        assertNull(shadowOf(notifications()).getNotification(1));
    }

    @Test
    public void patternOverlayTilesTheAssetAtTheChosenStrength() {
        pref().edit().putString("PTN", "dot").putInt("ALPHA", 80).commit();
        BitmapDrawable tiles = (BitmapDrawable) start().get().view.getBackground();
        assertEquals(Shader.TileMode.REPEAT, tiles.getTileModeX());
        assertEquals(Shader.TileMode.REPEAT, tiles.getTileModeY());
        // ALPHA 80 gives 255 * 80 / 100 = 204 as the drawable's alpha.
        assertEquals(204, tiles.getAlpha());
        assertEquals(16, tiles.getBitmap().getWidth());
    }

    @Test
    public void notificationTapOpensTheMainScreenInANewTask() throws Exception {
        start();
        shadowOf(notifications()).getNotification(1).contentIntent.send();
        // Sending the PendingIntent only queues the activity start, so the looper is idled before
        // the started activity is read.
        idle();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // A start from a service context has no task of its own, so FLAG_ACTIVITY_NEW_TASK must be
        // set.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
