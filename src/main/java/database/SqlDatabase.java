package database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** Runs queries on an SQLite database. */
public final class SqlDatabase {
    private final SQLiteDatabase db;

    public SqlDatabase(SQLiteDatabase db) {
        this.db = db;
    }

    /** args bind the query's ? placeholders in order; null when it has none. */
    public Cursor query(SqlQuery query, String[] args) {
        return db.rawQuery(query.sql, args);
    }
}
