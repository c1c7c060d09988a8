/*
 * Shows the saved filter presets (pattern code, color code, alpha) from the my_settings SQLite
 * table and lets the user add, apply or delete them. onCreate opens the writable database and the
 * settings preferences. onResume, each add and each delete rebuild the list through
 * setListViewAdapter, which reads the rows newest first and gets display names and sources from
 * getColName and getPtnName. Tapping a row writes its PTN, COLOR and ALPHA into the preferences
 * and finishes with RESULT_OK, and a long press opens a dialog that deletes the row by _id. The
 * add button copies the current PTN, COLOR and ALPHA preference values into a new row.
 */
package jp.fendalin.screenfilter;

import BriviVan.AdsMethod;

import Pref.PrefSettings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import jp.fendalin.screenfilter.commons.AppConstants;
import jp.fendalin.screenfilter.db.DBOpenHelper;

public class MySelectActivity extends Activity implements View.OnClickListener {

    /**
     * Opened once in onCreate and shared by the list query, the delete and the insert; it is
     * closed in onDestroy, so those calls must happen between the two.
     */
    private SQLiteDatabase db;

    SharedPreferences pref;
    /**
     * Fallbacks used by the add button when the PTN, COLOR or ALPHA preference is not yet set, so
     * a first insert still stores a complete row.
     */
    private String default_ptn_code = "none";
    private String default_color_code = "blue_light_cut";
    private int default_alpha_code = 80;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_mysettings);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        DBOpenHelper helper = new DBOpenHelper(this);
        db = helper.getWritableDatabase();

        pref = PrefSettings.getPref(this, PrefSettings.PREF_MODE_SETTING);

        findViewById(R.id.btn_add).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume makes the list match the table and the current premium status
        // each time the screen comes back.
        setListViewAdapter();
        AdsMethod.AdsBannerResume(this);
    }

    /**
     * Builds a new adapter from the my_settings rows, highest _id first, and installs it with new
     * click handlers; every change calls this again rather than updating the old adapter in place.
     */
    private void setListViewAdapter() {
        final MySelectAdapter adapter = new MySelectAdapter(this, 0, new ArrayList<MySelectData>());

        // データベースから取得
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery("select * from my_settings order by _id desc;", null);

        if (cursor.moveToFirst()) {
            do {
                int db_id = cursor.getInt(cursor.getColumnIndex("_id"));
                String col_code = cursor.getString(cursor.getColumnIndex("cd_col"));
                String pat_code = cursor.getString(cursor.getColumnIndex("cd_ptn"));
                // Return type 1 gives the display name and type 2 the source value; an unknown
                // code yields an empty string for either.
                String col_name = getColName(col_code, 1);
                String pat_name = getPtnName(pat_code, 1);
                String col_src = getColName(col_code, 2);
                String pat_src = getPtnName(pat_code, 2);
                int alp_int = cursor.getInt(cursor.getColumnIndex("cd_alp"));

                MySelectData data = new MySelectData();

                // リストにプレミアム柄が登録されてしまった場合に無視
                boolean isListed = true;
                // プレミアムユーザーか
                if (!AppConstants.checkPremium(MySelectActivity.this)) {
                    // 登録されているプレミアム柄一覧
                    String[] prem_names = getResources().getStringArray(R.array.prem_ptn_names);
                    String[] prem_codes = getResources().getStringArray(R.array.prem_ptn_codes);
                    isListed = true;
                    // For a non-premium user, a row whose pattern code matches any prem_ptn_codes
                    // entry is skipped, so it stays in the table but is not shown; premium users
                    // see every row. The loop bound is prem_names.length, so the two premium
                    // arrays are expected to have equal length.
                    for(int i=0; i<prem_names.length; i++){
                        if(prem_codes[i].equals(pat_code)){
                            isListed = false;
                        }
                    }
                }

                if (isListed == true) {
                    data.setId(db_id);
                    data.setAlpInt(alp_int);
                    data.setPatSrc(pat_src);
                    data.setPatCode(pat_code);
                    data.setPatName(pat_name);
                    data.setColCode(col_code);
                    data.setColSrc(col_src);
                    data.setColName(col_name);

                    adapter.add(data);
                }

            } while (cursor.moveToNext());
        }

        // The cursor is closed only after every row has been read into the adapter.
        cursor.close();

        ListView listview = findViewById(R.id.listview);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                // Applies the tapped preset by overwriting the current PTN, COLOR and ALPHA
                // settings; commit writes synchronously, so the values are stored before the
                // activity finishes.
                SharedPreferences.Editor edit = pref.edit();
                edit.putString("PTN", adapter.getItem(pos).getPatCode());
                edit.putString("COLOR", adapter.getItem(pos).getColCode());
                edit.putInt("ALPHA", adapter.getItem(pos).getAlpInt());
                edit.commit();

                Intent intent = new Intent();
                Bundle extras = new Bundle();
                // The result intent carries an empty bundle, so the caller learns only RESULT_OK
                // and must read the new values from the preferences.
                intent.putExtras(extras);

                setResult(RESULT_OK, intent);
                finish();
            }
        });

        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int pos, long id) {
                // Deletion uses the row's database _id, not the list position, because skipped
                // premium rows can make the two differ.
                makeDeleteDialog(adapter.getItem(pos).getId());
                return true;
            }
        });

    }

    /**
     * Asks for confirmation before removing one preset; OK deletes the row with this _id, rebuilds
     * the list and shows a toast, while Cancel does nothing.
     */
    private void makeDeleteDialog(final int item_id) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle( getText(R.string.my_del_title) );
        builder.setMessage( getText(R.string.my_del_body) );
        builder.setPositiveButton( getText(R.string.my_del_ok), new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {

                // データベースから削除
                String sql = "delete from my_settings where _id = " + item_id + ";";
                db.execSQL(sql);
                setListViewAdapter();
                Toast.makeText(MySelectActivity.this, R.string.my_del_complete, Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton( getText(R.string.btn_cancel), new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which) {}
        });
        builder.create().show();

    }

    /**
     * Looks up a color code in the parallel bg_codes, backgrounds and bg_colors arrays and returns
     * the name for return_type 1 or the color source for any other value. The loop does not stop
     * at a match, so a duplicated code resolves to its last entry. No match returns an empty
     * string, which MySelectAdapter draws as black.
     */
    private String getColName(String color_code, int return_type){

        // get color list
        String[] names = getResources().getStringArray(R.array.backgrounds);
        String[] colors = getResources().getStringArray(R.array.bg_colors);
        String[] codes = getResources().getStringArray(R.array.bg_codes);

        String color_name = "";
        String color_src = "";

        for(int i=0; i<names.length; i++){
            if(codes[i].equals(color_code)){
                color_name = names[i];
                color_src = colors[i];
            }
        }

        if(return_type == 1){
            return color_name;
        } else {
            return color_src;
        }

    }

    /**
     * Resolves a pattern code against ptn_codes, plus prem_ptn_codes for premium users. Return
     * type 1 gives the display name, and any other value gives the code itself, or an empty string
     * when the code is not found. For example, a premium code looked up for a non-premium user
     * returns an empty string for both types.
     */
    private String getPtnName(String pat_code, int return_type){

        // pattern list
        String[] names = getResources().getStringArray(R.array.ptn_names);
        String[] codes = getResources().getStringArray(R.array.ptn_codes);

        String[] prem_names = getResources().getStringArray(R.array.prem_ptn_names);
        String[] prem_codes = getResources().getStringArray(R.array.prem_ptn_codes);

        /* プレミアム柄を含めた全パターンを取得（プレミアムユーザーの場合） */
        String[] all_names;
        String[] all_codes;
        if(AppConstants.checkPremium(this)){
            // プレミアムユーザーの場合
            all_names = new String[names.length + prem_names.length];
            all_codes = new String[codes.length + prem_codes.length];
        } else {
            all_names = new String[names.length];
            all_codes = new String[codes.length];
        }
        for(int i=0; i<names.length; i++){
            all_names[i] = names[i];
            all_codes[i] = codes[i];
        }
        if(AppConstants.checkPremium(this)){
            // プレミアムユーザーの場合
            for(int i=0; i<prem_names.length; i++){
                all_names[i + names.length] = prem_names[i];
                all_codes[i + names.length] = prem_codes[i];
            }
        }

        String name = "";
        String ret_code = "";

        for(int i=0; i<all_names.length; i++){
            if(all_codes[i].equals(pat_code)){
                name = all_names[i];
                ret_code = pat_code;
            }
        }

        if(return_type == 1){
            return name;
        } else {
            return ret_code;
        }

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch( id ) {
            case R.id.btn_add:

                // The new preset copies the pattern, color and alpha currently saved in the
                // preferences, falling back to none, blue_light_cut and 80.
                String new_ptn_code = pref.getString("PTN", default_ptn_code);
                String new_color_code = pref.getString("COLOR", default_color_code);
                int new_alpha_code = pref.getInt("ALPHA", default_alpha_code);

                SQLiteStatement insertStmt = db.compileStatement("insert into my_settings (cd_ptn,cd_col,cd_alp )values(?,?,?);");

                // The "" + prefix turns a null value into the text null, so bindString never
                // receives null.
                insertStmt.bindString(1, "" + new_ptn_code);
                insertStmt.bindString(2, "" + new_color_code);
                insertStmt.bindLong(3, new_alpha_code);
                insertStmt.execute();
                insertStmt.close();

                Toast.makeText(this, R.string.my_toa_add, Toast.LENGTH_SHORT).show();

                // Rebuilding puts the new row at the top, since the query orders by _id
                // descending.
                setListViewAdapter();

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the shared connection opened in onCreate; db must not be used after this.
        db.close();
    }

}
