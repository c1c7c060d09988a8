/*
 * Creates screenfilter.db with a single table, my_settings: an autoincrement _id plus cd_ptn and
 * cd_col as text and cd_alp as an integer. The schema is version 1.
 */
package jp.fendalin.screenfilter.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Holds the saved filter combinations that MySelectActivity lists, adds and deletes.
 */
public class DBOpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "screenfilter.db";
    private static final int DB_VERSION = 1;

    public DBOpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table my_settings (_id integer primary key autoincrement, cd_ptn text, cd_col text, cd_alp integer);");
    }

    /**
     * Empty, so raising DB_VERSION would leave an existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
