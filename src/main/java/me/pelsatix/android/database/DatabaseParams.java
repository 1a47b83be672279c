package me.pelsatix.android.database;

import android.content.ContentValues;

/**
 * Plain holders for the arguments of {@link DatabaseUtils}. Values always travel as arguments
 * (selectionArgs, whereArgs, values), never inside the SQL text.
 */
public class DatabaseParams {

    public static class Select {
        public String table;
        /** null selects every column. */
        public String[] columns;
        public String selection;
        public String[] selectionArgs;
        public String limit;
    }

    public static class Insert {
        public String table;
        public ContentValues values;
    }

    public static class Delete {
        public String table;
        /** null deletes every row of the table. */
        public String whereClause;
        public String[] whereArgs;
    }
}
