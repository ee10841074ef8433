/*
 * Checks that the table and column constants name the real schema. The helper's database must sit
 * at the path built from DBNAME and carry version DB_VERSION. A query built only from the
 * constants must also run, since SQLite rejects any misspelled table or column.
 */
package braveza.net.ts.romania.utilities;

import static braveza.net.ts.romania.utilities.ZHConstants.*;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZHConstantsTest {

    @Before
    public void startProcess() throws Exception {
        SharedHelperReset.clear();
    }

    @Test
    public void constantsMatchTheSchema() {
        Context context = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = DLHelper.getInstance(context).getReadableDatabase();
        assertEquals(context.getDatabasePath(DBNAME).getPath(), db.getPath());
        assertEquals(DB_VERSION, db.getVersion());

        // Signs join themes with an inner join, so a sign with no matching theme would drop out.
        // The left joins to exam_results and favorites keep every sign even though those tables
        // start empty, so the count must equal all 282 signs.
        String sql = "SELECT s." + COLOMN_NAME_ID + ", s." + COLOMN_NAME_THEME_ID_N + ", s." + COLOMN_NAME_PICTURE
                + ", s." + COLOMN_NAME_NAME + ", s." + COLOMN_NAME_DESCRIPTION + ", t." + COLOMN_NAME_NAME
                + ", t." + COLOMN_NAME_PICTURE + ", e." + COLOMN_NAME_RESULTS + ", f." + COLOMN_NAME_ID
                + " FROM " + TABLE_NAME_SIGNS + " s JOIN " + TABLE_NAME_SIGNS_THEME + " t ON t." + COLOMN_NAME_ID
                + " = s." + COLOMN_NAME_THEME_ID_N + " LEFT JOIN " + TABLE_NAME_EXAM_RESULTS + " e ON e." + COLOMN_NAME_ID
                + " = s." + COLOMN_NAME_ID + " LEFT JOIN " + TABLE_NAME_FAVORITES + " f ON f." + COLOMN_NAME_ID
                + " = s." + COLOMN_NAME_ID;
        try (Cursor cursor = db.rawQuery(sql, null)) {
            assertEquals(282, cursor.getCount());
        }
    }
}
