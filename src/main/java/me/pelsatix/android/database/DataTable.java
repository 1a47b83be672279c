package me.pelsatix.android.database;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Table definition that creates itself in a database. Every table gets an autoincrement _id, so
 * rows come back in insertion order when no order is given.
 */
public class DataTable {

    private final String mName;
    private final List<DataColumn> mColumns;

    public DataTable(String name) {
        mName = name;
        mColumns = new ArrayList<DataColumn>();
    }

    public void addColumn(String name, DataColumn.DataType type) {
        mColumns.add(new DataColumn(name, type));
    }

    /**
     * Creates the table unless it already exists.
     */
    public void create(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ");
        sql.append(mName).append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (DataColumn column : mColumns) {
            sql.append(", ").append(column.toSql());
        }
        sql.append(")");
        db.execSQL(sql.toString());
    }
}
