/*
 * Drives MainActivity's buttons, seek bar and Back key, and checks what each one starts or stops.
 * The filter button's text follows the overlay's run state across a start and a stop. While
 * "DOING" is 1, a returned result or a finished seek starts LayerService again, so a running
 * overlay picks up the new settings.
 */
package jp.fendalin.screenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

public class MainActivityTest extends AppTestCase {

    private static String filterWord(Activity activity) {
        return ((Button) activity.findViewById(R.id.btn_filter)).getText().toString();
    }

    @Test
    public void filterButtonStartsAndStopsTheOverlayAndShowsItsState() {
        // setup() runs create, start and resume, so by now the banner container already holds the
        // AdView as its first child.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout banner = main.findViewById(R.id.adcontainer);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals("Start filter", filterWord(main));

        main.findViewById(R.id.btn_filter).performClick();
        // The click only queues the service start; the service is run before the button text is
        // read.
        ServiceController<LayerService> service = runStartedService();
        assertEquals("Stop filter", filterWord(main));

        main.findViewById(R.id.btn_filter).performClick();
        // The second click stops the service, which the shadow records; destroying it afterwards
        // lets the button return to "Start filter".
        assertEquals(LayerService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        assertEquals("Start filter", filterWord(main));
    }

    @Test
    public void opensTheScreensAndAppliesNewSettingsToARunningOverlay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons[i] must open screens[i]; each screen is opened for a result, so it is read from
        // getNextStartedActivityForResult.
        int[] buttons = {R.id.btn_color, R.id.btn_pattern, R.id.btn_my};
        Class<?>[] screens = {ColorSelectActivity.class, PatternSelectActivity.class, MySelectActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent opened = shadowOf(main).getNextStartedActivityForResult().intent;
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
        }

        // With "DOING" at 1 the activity treats the overlay as running, which is what makes the
        // next result start LayerService.
        pref().edit().putInt("DOING", 1).commit();
        // RESULT_OK is delivered to the request made for ColorSelectActivity; the empty result
        // intent shows that the result code alone is enough.
        shadowOf(main).receiveResult(new Intent(main, ColorSelectActivity.class), Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(LayerService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        SeekBar seekBar = main.findViewById(R.id.seekbar_alpha);
        seekBar.setProgress(35);
        // setProgress does not call onStopTrackingTouch, so the listener is called directly; that
        // callback saves ALPHA and starts the service.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        idle();
        assertEquals(35, pref().getInt("ALPHA", 0));
        assertEquals(LayerService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityFinish.class.getName(), exit.getComponent().getClassName());
        // The default -1 makes a missing "mode" extra fail the check.
        assertEquals(0, exit.getIntExtra("mode", -1));
    }
}
