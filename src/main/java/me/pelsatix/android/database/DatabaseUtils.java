package me.pelsatix.android.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class DatabaseUtils {

    private DatabaseUtils() {
    }

    /**
     * Rows in table order (no ORDER BY). The caller closes or drops the cursor.
     */
    public static Cursor select(SQLiteDatabase db, DatabaseParams.Select select) {
        return db.query(select.table, select.columns, select.selection, select.selectionArgs,
                null, null, null, select.limit);
    }

    /**
     * @return the new row id, or -1 on error
     */
    public static long insert(SQLiteDatabase db, DatabaseParams.Insert insert) {
        return db.insert(insert.table, null, insert.values);
    }

    /**
     * @return the number of rows deleted
     */
    public static int delete(SQLiteDatabase db, DatabaseParams.Delete delete) {
        return db.delete(delete.table, delete.whereClause, delete.whereArgs);
    }
}
