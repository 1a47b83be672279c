package me.pelsatix.android.database;

/**
 * One column of a {@link DataTable}: its name and SQLite type.
 */
public class DataColumn {

    /**
     * SQLite storage classes a column can be declared with.
     */
    public enum DataType {
        TEXT
    }

    private final String mName;
    private final DataType mType;

    public DataColumn(String name, DataType type) {
        mName = name;
        mType = type;
    }

    /**
     * Column definition as it appears in CREATE TABLE, e.g. "word TEXT".
     */
    String toSql() {
        return mName + " " + mType.name();
    }
}
