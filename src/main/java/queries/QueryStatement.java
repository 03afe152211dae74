package queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared delete statements of the work progress table: kind 0 deletes one work item's row,
 * kind 1 deletes every row.
 */
public final class QueryStatement extends SharedSQLiteStatement {
    public final Object owner;
    public final int kind;

    public QueryStatement(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return kind == 0 ? "DELETE from WorkProgress where work_spec_id=?" : "DELETE FROM WorkProgress";
    }
}
