/*
 * Covers MySelectActivity's saved combinations of pattern, colour and strength, kept in the
 * my_settings table. The tests add a row from the current preferences, apply a row back into them,
 * delete a row after confirmation, and check that premium rows stay hidden unless "BILLING" is 1.
 * Rows persist in the database, so a test builds the activity again to see them reloaded.
 */
package jp.fendalin.screenfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import jp.fendalin.screenfilter.db.DBOpenHelper;

public class MySelectActivityTest extends AppTestCase {

    /**
     * getChildAt covers only rows the list has laid out, so row must be a visible position.
     */
    private static String rowText(ListView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void savedCombinationIsAddedAppliedAndDeleted() {
        pref().edit().putString("PTN", "dot").putString("COLOR", "green").putInt("ALPHA", 40).commit();
        MySelectActivity screen = Robolectric.buildActivity(MySelectActivity.class).setup().get();
        screen.findViewById(R.id.btn_add).performClick();
        idle();
        ListView list = screen.findViewById(R.id.listview);
        assertEquals(1, list.getCount());
        // A row with a pattern is named after the pattern; with pattern "none" the second test
        // shows the colour name instead.
        assertEquals("Dots", rowText(list, 0, R.id.textviewName));
        assertEquals("Strength:40%", rowText(list, 0, R.id.textviewAlp));

        // The preferences are changed first, so the checks below prove that the click copied the
        // row's values back.
        pref().edit().putString("PTN", "none").putString("COLOR", "dark").putInt("ALPHA", 90).commit();
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("dot", pref().getString("PTN", ""));
        assertEquals("green", pref().getString("COLOR", ""));
        assertEquals(40, pref().getInt("ALPHA", 0));

        // A fresh activity reloads the list from the database, so the row added above is still
        // there to delete.
        screen = Robolectric.buildActivity(MySelectActivity.class).setup().get();
        list = screen.findViewById(R.id.listview);
        // The long-click must return true, consuming the event, and open the confirm dialog; its
        // positive button deletes the row.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getCount());
    }

    @Test
    public void premiumRowsAreHiddenFromOthersAndColorRowsShowTheirColor() {
        // Inserts directly, without the add button, one premium pattern row ('block') and one
        // colour-only row.
        new DBOpenHelper(app()).getWritableDatabase().execSQL(
                "insert into my_settings (cd_ptn, cd_col, cd_alp) values ('block', 'dark', 50), ('none', 'sepia', 60);");
        MySelectActivity screen = Robolectric.buildActivity(MySelectActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.listview);
        assertEquals(1, list.getCount());
        assertEquals("Sepia", rowText(list, 0, R.id.textviewName));

        pref().edit().putInt("BILLING", 1).commit();
        screen = Robolectric.buildActivity(MySelectActivity.class).setup().get();
        list = screen.findViewById(R.id.listview);
        assertEquals(2, list.getCount());
        // The rows keep their insert order, so 'block' sits at position 1 once premium rows are
        // shown.
        assertEquals("Blocks", rowText(list, 1, R.id.textviewName));
    }
}
