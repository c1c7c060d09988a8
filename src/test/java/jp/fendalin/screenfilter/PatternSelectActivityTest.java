/*
 * Checks PatternSelectActivity's list. A pick is staged in "PTN_TMP" and copied to "PTN" only when
 * OK is pressed. Premium patterns appear only when IabHelper's inventory owns SKU_PREMIUM. Billing
 * answers arrive as posts on the main looper, so each screen is idled before its list is read.
 */
package jp.fendalin.screenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import jp.fendalin.screenfilter.commons.AppConstants;
import jp.fendalin.screenfilter.inappbuilling.IabHelper;

public class PatternSelectActivityTest extends AppTestCase {

    private static PatternSelectActivity open() {
        PatternSelectActivity screen = Robolectric.buildActivity(PatternSelectActivity.class).setup().get();
        // Runs the posted setup and inventory answers, which decide how many rows the list holds.
        idle();
        return screen;
    }

    @Test
    public void pickedPatternIsSavedAndEachRowShowsItsTiles() {
        PatternSelectActivity screen = open();
        ListView list = screen.findViewById(R.id.listview);
        assertTrue(list.getChildAt(0).findViewById(R.id.imageview).getBackground() instanceof BitmapDrawable);

        list.getChildAt(0).findViewById(R.id.radiobutton).performClick();
        assertEquals("dot", pref().getString("PTN_TMP", ""));
        // The row click replaces the staged "dot" with row 1's pattern, and OK saves the last
        // staged pick, "stripe".
        list.performItemClick(list.getChildAt(1), 1, 1);
        screen.findViewById(R.id.btn_ok).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("stripe", pref().getString("PTN", ""));
    }

    @Test
    public void premiumPatternsAreListedOnlyOnceTheStoreSaysTheyAreOwned() {
        PatternSelectActivity screen = open();
        assertEquals(2, ((ListView) screen.findViewById(R.id.listview)).getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_add_patterns).getVisibility());

        // The helper answers the purchase flow with a failure, so the list stays at 2 rows and
        // checkPremium stays false.
        screen.findViewById(R.id.btn_add_patterns).performClick();
        idle();
        assertEquals(2, ((ListView) screen.findViewById(R.id.listview)).getCount());
        assertEquals(false, AppConstants.checkPremium(app()));

        // The owned set is static, so it holds for every helper created afterwards, including the
        // one in the screen opened next.
        IabHelper.setOwnedForTest(AppConstants.SKU_PREMIUM);
        screen = open();
        ListView list = screen.findViewById(R.id.listview);
        assertEquals(4, list.getCount());
        // The premium patterns follow the two free ones, so position 2 is "block".
        assertEquals("block", ((PatternSelectData) list.getItemAtPosition(2)).getCode());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_add_patterns).getVisibility());
        assertEquals(true, AppConstants.checkPremium(app()));
    }
}
