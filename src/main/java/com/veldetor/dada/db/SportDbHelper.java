/*
 * Stores sport sessions in an SQLite database and reads them back by date flag, by week flag, or
 * by year and month. onCreate builds two tables, heartrate and veldetor_sport_table; of the
 * methods here, only clearAll touches heartrate. insertRecord turns a SportRecord into
 * ContentValues through toContentValues, and the two record queries rebuild SportRecord objects
 * column by column with the same mapping in reverse. The db field holds the handle from
 * openDatabase until closeDatabase within a single call.
 */
package com.veldetor.dada.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.veldetor.dada.model.SportRecord;

import java.util.ArrayList;

/**
 * Maps rows of veldetor_sport_table to and from SportRecord, one setter per column. Every public
 * method opens the database and closes it again before returning.
 */
public class SportDbHelper extends SQLiteOpenHelper {

    /**
     * Reassigned by every openDatabase call and shared by all methods of this instance.
     */
    private SQLiteDatabase db = null;

    public SportDbHelper (Context paramContext) {
        // Database file veldetor_dada at version 4. SQLiteOpenHelper runs onCreate only when the
        // file does not exist yet, and onUpgrade when an older version is found.
        super(paramContext, "veldetor_dada", null, 4);
    }

    private void openDatabase() {
        // On first use getWritableDatabase runs onCreate, so both tables exist before any query or
        // insert.
        db = this.getWritableDatabase();
    }

    private void closeDatabase() {
        if (db != null) {
            db.close();
        }
    }

    /**
     * Returns rows whose sport_date_flag equals date, highest table_id first, as SportRecord
     * objects. The list is empty when nothing matches and null when the cursor is null.
     * sport_year, sport_month and sport_day are not read back here.
     */
    public ArrayList querySportByDate(int date) {
        ArrayList sportRecords = null;
        ArrayList list = new ArrayList();
        openDatabase();
        // The int is concatenated into the where clause. Ordering by table_id desc puts the most
        // recently inserted rows first, because an INTEGER PRIMARY KEY takes the next rowid on
        // each insert.
        Cursor cursor = db.query(
                "veldetor_sport_table",
                new String[]{
                        "table_id",
                        "sport_date_flag",
                        "sport_week_flag",
                        "sport_currenttime",
                        "sport_distance",
                        "sport_steps",
                        "sport_calories",
                        "sport_howlong",
                        "sport_weather",
                        "sport_goal",
                        "sport_way",
                        "sport_data"
                }, "sport_date_flag = " + date, null, null, null, "table_id desc ");

        if (cursor != null) {
            // Walks from the first row until the position reaches getCount. A cursor with no rows
            // gives an empty list.
            for (cursor.moveToFirst(); cursor.getPosition() != cursor.getCount(); cursor.moveToNext()) {
                SportRecord sportRecord = new SportRecord();
                // Each column is looked up by name, so the order of the projection does not
                // matter, only that it names the column.
                sportRecord.setDate(cursor.getInt(cursor.getColumnIndex("sport_date_flag")));

                // getColumnIndex returns -1 for a column missing from the projection. The week then
                // falls back to 0.
                if (cursor.getColumnIndex("sport_week_flag") == -1) {
                    sportRecord.setWeek(0);
                } else {
                    sportRecord.setWeek(cursor.getInt(cursor.getColumnIndex("sport_week_flag")));
                }
                // The TEXT columns hold what toContentValues put there, and getLong, getFloat and
                // getInt convert them back to numbers.
                sportRecord.setTimestamp(cursor.getLong(cursor.getColumnIndex("sport_currenttime")));
                sportRecord.setDistance(cursor.getFloat(cursor.getColumnIndex("sport_distance")));
                sportRecord.setSteps(cursor.getInt(cursor.getColumnIndex("sport_steps")));
                sportRecord.setCalories(cursor.getInt(cursor.getColumnIndex("sport_calories")));
                sportRecord.setDuration(cursor.getInt(cursor.getColumnIndex("sport_howlong")));
                sportRecord.setWeather(cursor.getInt(cursor.getColumnIndex("sport_weather")));
                sportRecord.setGoal(cursor.getInt(cursor.getColumnIndex("sport_goal")));
                sportRecord.setSportWay(cursor.getInt(cursor.getColumnIndex("sport_way")));
                sportRecord.setRoute(cursor.getString(cursor.getColumnIndex("sport_data")));
                list.add(sportRecord);
            }
            sportRecords = list;
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeDatabase();
        }
        return sportRecords;
    }

    /**
     * Returns the distinct sport_day values of rows whose sport_year equals date and whose
     * sport_month equals mode. Grouping by sport_day gives one entry per day, and the HAVING
     * clause sport_day drops a group whose day is 0 or null. For example, rows on days 3, 3 and 7
     * of the matching month give a list holding 3 and 7. The result is null when the cursor is
     * null.
     */
    public ArrayList queryRecordedDays(int date, int mode) {
        ArrayList dayList = null;
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor = db.query(
                "veldetor_sport_table",
                new String[]{"table_id", "sport_day"},
                "sport_year = " + date + " and sport_month = " + mode,
                null, "sport_day", "sport_day", null);

        if (cursor != null) {
            for (cursor.moveToFirst(); cursor.getPosition() != cursor.getCount(); cursor.moveToNext()) {
                // table_id is in the projection but is not read; only sport_day is boxed into the
                // list.
                list.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("sport_day"))));
            }
            dayList = list;
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeDatabase();
        }
        return dayList;
    }

    /**
     * Deletes every row of both tables in one transaction. setTransactionSuccessful is reached
     * only after both deletes return, so a failure in either one rolls both back when
     * endTransaction runs in finally. The caught exception is not rethrown, so the caller gets no
     * signal.
     */
    public void clearAll() {
        try {
            openDatabase();
            db.beginTransaction();
            db.delete("heartrate", null, null);
            db.delete("veldetor_sport_table", null, null);
            db.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            db.endTransaction();
            closeDatabase();
        }
    }

    /**
     * Writes one row built by toContentValues. An exception in open or insert is caught, and
     * closeDatabase still runs afterwards. The new rowid that insert returns is not passed on.
     */
    public void insertRecord(SportRecord sportRecord) {
        try {
            openDatabase();
            db.insert("veldetor_sport_table", null, toContentValues(sportRecord));
        } catch (Exception ex) {
        }
        closeDatabase();
    }

    /**
     * Returns null for a null sportRecord. sport_year, sport_month and sport_day come from getYear,
     * getMonth and getDay, and only queryRecordedDays reads them.
     */
    public ContentValues toContentValues(SportRecord sportRecord) {
        ContentValues contentValues = new ContentValues();
        if (sportRecord == null) {
            contentValues = null;
        } else {
            // Each key must match a column name in onCreate exactly, or the insert fails for want
            // of that column. table_id is left out, so SQLite assigns it.
            contentValues.put("sport_date_flag", Integer.valueOf(sportRecord.getDate()));
            contentValues.put("sport_week_flag", Integer.valueOf(sportRecord.getWeek()));
            contentValues.put("sport_currenttime", Long.valueOf(sportRecord.getTimestamp()));
            contentValues.put("sport_distance", Float.valueOf(sportRecord.getDistance()));
            contentValues.put("sport_steps", Integer.valueOf(sportRecord.getSteps()));
            contentValues.put("sport_calories", Integer.valueOf(sportRecord.getCalories()));
            contentValues.put("sport_howlong", Integer.valueOf(sportRecord.getDuration()));
            contentValues.put("sport_weather", Integer.valueOf(sportRecord.getWeather()));
            contentValues.put("sport_goal", Integer.valueOf(sportRecord.getGoal()));
            contentValues.put("sport_way", Integer.valueOf(sportRecord.getSportWay()));
            contentValues.put("sport_year", Integer.valueOf(sportRecord.getYear()));
            contentValues.put("sport_month", Integer.valueOf(sportRecord.getMonth()));
            contentValues.put("sport_day", Integer.valueOf(sportRecord.getDay()));
            contentValues.put("sport_data", sportRecord.getRoute());
        }
        return contentValues;
    }

    /**
     * Works like querySportByDate but matches rows on sport_week_flag, so every record of one week
     * comes back with the newest table_id first. The list is empty when no row matches and null
     * when the cursor is null.
     */
    public ArrayList querySportByWeek(int week) {
        ArrayList sportRecords = null;
        ArrayList list = new ArrayList();
        openDatabase();
        Cursor cursor = db.query(
                "veldetor_sport_table",
                new String[]{
                        "table_id",
                        "sport_date_flag",
                        "sport_week_flag",
                        "sport_currenttime",
                        "sport_distance",
                        "sport_steps",
                        "sport_calories",
                        "sport_howlong",
                        "sport_weather",
                        "sport_goal",
                        "sport_way",
                        "sport_data"
                }, "sport_week_flag = " + week, null, null, null, "table_id desc ");

        if (cursor != null) {
            for (cursor.moveToFirst(); cursor.getPosition() != cursor.getCount(); cursor.moveToNext()) {
                SportRecord sportRecord = new SportRecord();
                sportRecord.setDate(cursor.getInt(cursor.getColumnIndex("sport_date_flag")));

                if (cursor.getColumnIndex("sport_week_flag") == -1) {
                    sportRecord.setWeek(0);
                } else {
                    sportRecord.setWeek(cursor.getInt(cursor.getColumnIndex("sport_week_flag")));
                }
                sportRecord.setTimestamp(cursor.getLong(cursor.getColumnIndex("sport_currenttime")));
                sportRecord.setDistance(cursor.getFloat(cursor.getColumnIndex("sport_distance")));
                sportRecord.setSteps(cursor.getInt(cursor.getColumnIndex("sport_steps")));
                sportRecord.setCalories(cursor.getInt(cursor.getColumnIndex("sport_calories")));
                sportRecord.setDuration(cursor.getInt(cursor.getColumnIndex("sport_howlong")));
                sportRecord.setWeather(cursor.getInt(cursor.getColumnIndex("sport_weather")));
                sportRecord.setGoal(cursor.getInt(cursor.getColumnIndex("sport_goal")));
                sportRecord.setSportWay(cursor.getInt(cursor.getColumnIndex("sport_way")));
                sportRecord.setRoute(cursor.getString(cursor.getColumnIndex("sport_data")));
                list.add(sportRecord);
            }
            sportRecords = list;
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
            closeDatabase();
        }
        return sportRecords;
    }

    @Override
    public void onCreate(SQLiteDatabase paramSQLiteDatabase) {
        // SQLite accepts types such as nvarchar, ntext and datetime and uses them only to set each
        // column's affinity.
        paramSQLiteDatabase.execSQL(new StringBuffer()
                .append(" Create  TABLE heartrate( ")
                .append(" [id] integer PRIMARY KEY AUTOINCREMENT ")
                .append(" ,[HRV_value] nvarchar(500) ")
                .append(" ,[Heart_rate] nvarchar(500) ")
                .append(" ,[Heart_age] nvarchar(500) ")
                .append(" ,[Week] INGERGER")
                .append(" ,[st] datetime ")
                .append(" ,[Mood] ntext ")
                .append(" ,[Ecg_data] TEXT ")
                .append(" ) ")
                .toString());

        // Most sport columns are declared TEXT even though toContentValues stores numbers in them;
        // the queries read them back with numeric getters.
        paramSQLiteDatabase.execSQL("CREATE TABLE veldetor_sport_table ( table_id INTEGER PRIMARY KEY,sport_date_flag TEXT, sport_week_flag TEXT, sport_currenttime TEXT, sport_distance TEXT,sport_steps TEXT,sport_calories TEXT,sport_howlong TEXT,sport_weather TEXT,sport_goal TEXT,sport_way INGERGER,sport_year INGERGER,sport_month INGERGER,sport_day INGERGER,sport_data TEXT )");
    }

    /**
     * Empty, so opening an older database file at version 4 changes no table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
    }
}
