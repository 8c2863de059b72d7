/*
 * Opens the Countdata.db SQLite database at version 1, with one VideoTab table holding an
 * autoincrement ID and a Videourl text column. insertVideo appends one URL per call without
 * checking for duplicates, and returns the new row ID, or -1 if the insert fails.
 */
package app.ads.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoDbHelper extends SQLiteOpenHelper {

    /**
     * Videourl is column index 1, which is why the activities read URLs with cursor.getString(1).
     */
    public String createSql = "create table VideoTab(ID INTEGER PRIMARY KEY AUTOINCREMENT,Videourl TEXT)";
    public VideoDbHelper(Context context) {
        super(context, "Countdata.db", null, 1);
    }

    public long insertVideo(String url) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("Videourl", url);
        return db.insert("VideoTab", null, values);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(createSql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS VideoTab");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS history");

    }
}
