package queries;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.work.Data;
import androidx.work.impl.model.WorkProgress;

/**
 * Inserts or replaces the progress row of a work item (kind 4).
 */
public final class EntityWriter extends EntityInsertionAdapter<WorkProgress> {
    public final Object owner;
    public final int kind;

    public EntityWriter(Object owner, RoomDatabase database, int kind) {
        super(database);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, WorkProgress value) {
        if (value.mWorkSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.mWorkSpecId);
        }
        byte[] progress = Data.toByteArrayInternal(value.mProgress);
        if (progress == null) {
            statement.bindNull(2);
        } else {
            statement.bindBlob(2, progress);
        }
    }
}
