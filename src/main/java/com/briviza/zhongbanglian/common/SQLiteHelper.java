/*
 * Opens the app's local SQLite database through the application-wide context. When the database is
 * first created, it builds a single table with one text column for words. onUpgrade does nothing,
 * so raising DB_VERSION leaves the existing schema and data as they are.
 */
package com.briviza.zhongbanglian.common;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.briviza.zhongbanglian.app.GlobalContext;

import me.pelsatix.android.database.DataColumn;
import me.pelsatix.android.database.DataTable;

public class SQLiteHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "zbl-Android";
    private static final int DB_VERSION = 100;

    public static final String WORD_TABLE = "wordRecord";
    public static final String WORD_TABLE_COLUMN_NAME = "word";

    public SQLiteHelper() {
        super(GlobalContext.getInstance(), DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // Runs only when no database file exists yet.
        DataTable table = new DataTable(WORD_TABLE);
        table.addColumn(WORD_TABLE_COLUMN_NAME, DataColumn.DataType.TEXT);
        table.create(sqLiteDatabase);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }
}
