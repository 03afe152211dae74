package store;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.Iterator;

import app.dispatch2.EventFailure;

/**
 * Database of logged events waiting for upload, with counts of dropped events.
 */
public final class EventStore extends SQLiteOpenHelper {
    public EventStore(Context context) {
        super(context, "com.google.android.datatransport.events", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, payload BLOB)");
        db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /**
     * "(1, 2, 3)" for the ids 1, 2 and 3.
     */
    public static String toIdList(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            builder.append(((Number) iterator.next()).longValue());
            if (iterator.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    /**
     * Adds the failure's count to the dropped-events total for its source and reason.
     */
    public void recordFailure(EventFailure failure) {
        SQLiteDatabase database = getDatabase();
        String[] key = {failure.logSource, String.valueOf(failure.reason.ordinal())};
        database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                new Object[]{failure.count, key[0], key[1]});
        ContentValues values = new ContentValues();
        values.put("log_source", failure.logSource);
        values.put("reason", failure.reason.ordinal());
        values.put("events_dropped_count", failure.count);
        database.insertWithOnConflict("log_event_dropped", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }
}
