package database;

/** An SQL statement; its values are bound as arguments, not written into it. */
public final class SqlQuery {
    public final String sql;

    public SqlQuery(String sql) {
        this.sql = sql;
    }
}
