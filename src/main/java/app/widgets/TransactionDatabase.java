/*
 * SQLite store for coin transactions, kept in database1.db at version 1 with a single table named
 * tranjection. Each method opens the database, runs one statement and closes it again. insertEntry
 * adds a row stamped with the current date and time, getTotalAmount sums the amount column, and
 * getAllTransactions maps every row into a TransactionRecord.
 */
package app.widgets;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TransactionDatabase extends SQLiteOpenHelper {

    public TransactionDatabase(Context context) {
        super(context, "database1.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column is filled by AUTOINCREMENT. Date and time are stored as formatted text,
        // not as timestamps, so they compare and sort only as strings.
        db.execSQL("create table tranjection(id integer primary key AUTOINCREMENT" +
                ",main_cat text" +
                ",amount integer" +
                ",date text" +
                ",time text" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only when the version number passed to the constructor, currently 1, is raised
        // above the version stored on the device.
        db.execSQL("drop table tranjection");
    }

    public void insertEntry(String mainCat, int amount) {
        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("main_cat", mainCat);
        cv.put("amount", amount);
        // The date is day-month-year with a four-digit year, and the time is 12-hour with an AM/PM
        // marker. Both use the default locale and time zone.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        cv.put("date", currentDate);
        String currentTime = new SimpleDateFormat("hh:mm:ss a").format(new Date());
        cv.put("time", currentTime);
        // No id is supplied, so the row takes the next AUTOINCREMENT value. insertWithOnConflict
        // returns that row id, or -1 if the insert failed, and the result is only logged.
        long rowId = db.insertWithOnConflict("tranjection", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
        Log.e("insert_db", "insert_data:" + rowId);
        db.close();
    }

    public String getTotalAmount() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("select SUM(amount) as Total FROM tranjection", null);
        cur.moveToFirst();
        // An aggregate query returns exactly one row, so moveToFirst succeeds. With stored amounts
        // 50 and 25, SUM gives 75 and getString returns "75".
        int id = cur.getColumnIndex("Total");
        // Returns null when the table is empty, since SUM over no rows is NULL.
        String total = cur.getString(id);
        cur.close();
        db.close();
        return total;
    }

    /**
     * Every transaction, newest first.
     */
    public List<TransactionRecord> getAllTransactions() {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery("select id, main_cat, amount, date, time from tranjection order by id desc", null);
        List<TransactionRecord> records = new ArrayList<>();
        while (cur.moveToNext()) {
            TransactionRecord record = new TransactionRecord();
            // Columns are read by position, so the indexes must follow the order of the select
            // list. The amount is returned as text, so 75 becomes "75".
            record.rowId = cur.getString(0);
            record.mainCategory = cur.getString(1);
            record.amount = cur.getString(2);
            record.date = cur.getString(3);
            record.time = cur.getString(4);
            records.add(record);
        }
        cur.close();
        db.close();
        return records;
    }
}
