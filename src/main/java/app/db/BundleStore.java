package app.db;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/**
 * Database of analytics bundles waiting in the "queue" table for upload.
 */
public final class BundleStore extends SQLiteOpenHelper {
    public final MeasurementRuntime root;
    public final Thread workerThread;

    public BundleStore(MeasurementRuntime root, Thread workerThread) {
        super(root.context, "google_app_measurement_local.db", null, 1);
        this.root = root;
        this.workerThread = workerThread;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS queue (data BLOB NOT NULL, retry_count INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void checkThread() {
        if (Thread.currentThread() != workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        MeasurementRuntime.checkInitialized(root);
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    public void beginTransaction() {
        getDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getDatabase().endTransaction();
    }

    public long countBundles() {
        return DatabaseUtils.queryNumEntries(getDatabase(), "queue");
    }

    /**
     * Counts one more failed try for each of the given rows.
     */
    public void recordUploadFailure(List rowIds) {
        SQLiteDatabase database = getDatabase();
        for (Object rowId : rowIds) {
            database.execSQL("UPDATE queue SET retry_count = retry_count + 1 WHERE rowid = ?", new Object[]{rowId});
        }
    }
}
