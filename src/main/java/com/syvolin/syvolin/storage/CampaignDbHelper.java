/*
 * SQLite store for detected campaign packages in database 10APP.db, version 1. onCreate makes the
 * DetectAppPackge table, with camp_pkg and a unique camp_id. insertEntry, deleteByPackage,
 * findEntries and exists each open the database, do one operation and close it again. findEntries
 * returns a list owned by this helper, which is cleared on every call.
 */
package com.syvolin.syvolin.storage;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.syvolin.syvolin.model.DetectedAppEntry;
import com.syvolin.syvolin.utils.ErrorLogger;

import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public class CampaignDbHelper extends SQLiteOpenHelper {
    /**
     * Kept from the constructor and also passed to SQLiteOpenHelper.
     */
    public Context context;

    public CampaignDbHelper(Context context) {
        super(context, "10APP.db", null, 1);
        this.context = context;
    }

    /**
     * Shared result list. Each findEntries call clears and refills it, and returns this same
     * instance.
     */
    private final ArrayList entries = new ArrayList();

    /**
     * Returns at most one DetectedAppEntry, because of LIMIT 1. The table and column names are
     * concatenated into the SQL, while the value is bound as a parameter. On any error the list is
     * returned empty or partly filled.
     */
    public ArrayList findEntries(String tblName, String whereField, String value) {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            entries.clear();
            db = this.getWritableDatabase();
            cursor = db.rawQuery("Select * from " + tblName + " where " + whereField + " = ? LIMIT 1",
                    new String[]{String.valueOf(value)});
            if (cursor.getCount() != 0) {
                if (cursor.moveToFirst()) {
                    do {
                        DetectedAppEntry entry = new DetectedAppEntry();
                        // Assumes the table has camp_pkg and camp_id columns. getColumnIndex
                        // returns -1 otherwise, and getString then throws.
                        entry.packageName = cursor.getString(cursor.getColumnIndex("camp_pkg"));
                        entry.campId = cursor.getString(cursor.getColumnIndex("camp_id"));
                        entries.add(entry);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        } finally {
            if (cursor != null)
                cursor.close();
            if (db != null)
                db.close();
        }

        return entries;
    }


    public void deleteByPackage(String packageName) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            String whereClause1 = "camp_pkg=?";
            // Removes every row with this package. Rows for other packages are untouched.
            db.delete("DetectAppPackge", whereClause1, new String[]{String.valueOf(packageName)});
        } catch (Exception e) {
            ErrorLogger.logError(e);
        } finally {
            if (db != null)
                db.close();
        }
    }

    /**
     * camp_id is unique, so a second insert with the same id fails. SQLiteDatabase.insert reports
     * that by returning -1 instead of throwing.
     */
    public void insertEntry(String package_name, String campId) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put("camp_pkg", package_name);
            cv.put("camp_id", campId);
            db.insert("DetectAppPackge", null, cv);
        } catch (Exception e) {
            ErrorLogger.logError(e);
        } finally {
            if (db != null)
                db.close();
        }
    }

    /**
     * Returns true when at least one row matches. Unlike the other methods, it has no try block,
     * so query errors reach the caller.
     */
    public boolean exists(String tblName, String whereField, String value) {
        SQLiteDatabase db = this.getWritableDatabase();
        boolean exists = false;
        Cursor cursor = db.rawQuery("Select * from " + tblName + " where " + whereField + " = ? LIMIT 1",
                new String[]{String.valueOf(value)});
        if (cursor.getCount() > 0) {
            cursor.close();
            db.close();
            exists = true;
        } else {
            cursor.close();
            db.close();
            exists = false;
        }
        return exists;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        try {
            // "if not exists" makes this a no-op when the table is already there.
            db.execSQL("CREATE TABLE if not exists DetectAppPackge(camp_pkg TEXT,camp_id TEXT unique)");
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only recreates a missing table. Existing rows and columns are left as they are.
        onCreate(db);
    }
}
