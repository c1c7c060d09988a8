/*
 * Checks the color picker. A row click followed by OK returns the code in ColorCode, resets PTN to
 * none and makes the overlay draw that color. A radio tap checks only its row and writes
 * COLOR_TMP, and OK on a fresh screen without a tap keeps COLOR and removes COLOR_TMP.
 */
package jp.fendalin.screenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ColorSelectActivityTest extends AppTestCase {

    @Test
    public void pickedAndConfirmedColorIsWhatTheOverlayDraws() {
        pref().edit().putString("PTN", "dot").commit();
        ColorSelectActivity screen = Robolectric.buildActivity(ColorSelectActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        // With COLOR unset, row 0 starts out checked.
        assertTrue(((ColorSelectData) list.getItemAtPosition(0)).isChecked());

        // Clicks row 2, whose code the test expects to be sepia.
        list.performItemClick(list.getChildAt(2), 2, 2);
        screen.findViewById(R.id.btn_ok).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("sepia", shadowOf(screen).getResultIntent().getStringExtra("ColorCode"));
        // Confirming a color resets the pattern stored earlier to none.
        assertEquals("none", pref().getString("PTN", ""));

        pref().edit().putInt("ALPHA", 100).commit();
        app().startService(new Intent(app(), LayerService.class));
        ColorDrawable overlay = (ColorDrawable) runStartedService().get().view.getBackground();
        // ALPHA 100 gives 100 * 255 / 100 = 255, alpha byte FF, so the overlay's color is FF
        // followed by sepia's 704214.
        assertEquals(Color.parseColor("#FF704214"), overlay.getColor());
    }

    @Test
    public void radioTapChecksOnlyItsRowAndOkWithoutATapKeepsTheSavedColor() {
        pref().edit().putString("COLOR", "green").commit();
        ColorSelectActivity screen = Robolectric.buildActivity(ColorSelectActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        // Row 3's image background must be the green entry's color.
        assertEquals(Color.parseColor("#2E7D32"),
                ((ColorDrawable) list.getChildAt(3).findViewById(R.id.imageview).getBackground()).getColor());

        list.getChildAt(1).findViewById(R.id.radiobutton).performClick();
        // A radio tap writes only COLOR_TMP; COLOR keeps "green" until OK is pressed.
        assertEquals("dark", pref().getString("COLOR_TMP", ""));
        for (int i = 0; i < list.getCount(); i++) {
            assertEquals(i == 1, ((ColorSelectData) list.getItemAtPosition(i)).isChecked());
        }

        // A newly built screen stands for reopening the picker; OK without a tap must not use the
        // leftover COLOR_TMP.
        ColorSelectActivity again = Robolectric.buildActivity(ColorSelectActivity.class).setup().get();
        again.findViewById(R.id.btn_ok).performClick();
        assertEquals("green", pref().getString("COLOR", ""));
        assertFalse(pref().contains("COLOR_TMP"));
    }
}
