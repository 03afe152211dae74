package app.database;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void createSeedsEveryOperationTypeOnce() {
        SQLiteDatabase db = new DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        List<Integer> types = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT Type FROM Operation ORDER BY Type", null)) {
            while (cursor.moveToNext()) {
                types.add(cursor.getInt(0));
            }
        }
        assertEquals(Arrays.asList(4, 7, 8, 13, 22, 35, 42, 46, 113, 141, 157, 159), types);
    }
}
