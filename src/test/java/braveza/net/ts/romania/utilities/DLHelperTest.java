/*
 * Checks the shared database helper against the catalogue it seeds. The first open creates eight
 * themes with their signs and leaves the user tables empty. A second helper on the same file keeps
 * earlier rows without seeding again. getInstance returns one helper even for contexts that differ
 * at the application level, and a null context throws while later calls still work. Each test
 * first clears the static helper so its own open is the one that runs.
 */
package braveza.net.ts.romania.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DLHelperTest {

    private Context context;

    @Before
    public void startProcess() throws Exception {
        SharedHelperReset.clear();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void firstOpenSeedsTheCatalogue() {
        SQLiteDatabase db = DLHelper.getInstance(context).getReadableDatabase();
        // Each row holds theme id, name, sign count, lowest id and highest id. The id ranges are
        // contiguous: theme 318 spans 8299..8350, which is 8350-8299+1 = 52 signs.
        String[][] themes = {
                {"318", "Indicatoare de avertizare", "52", "8299", "8350"},
                {"319", "Indicatoare de prioritate", "6", "8351", "8356"},
                {"320", "Indicatoare de interzicere sau restrictie", "48", "8357", "8404"},
                {"321", "Indicatoare de obligare", "18", "8405", "8422"},
                {"322", "Indicatoare de orientare", "46", "8423", "8468"},
                {"323", "Indicatoare de informare", "69", "8469", "8537"},
                {"324", "Indicatoare de informare turistica", "12", "8538", "8549"},
                {"325", "Panouri aditionale", "31", "8550", "8580"},
        };
        assertEquals("8", text(db, "SELECT COUNT(*) FROM signs_theme"));
        for (String[] theme : themes) {
            assertEquals(theme[1], text(db, "SELECT name FROM signs_theme WHERE id = ?", theme[0]));
            // Count, minimum and maximum come back as one string such as "52 8299 8350", so a
            // wrong count or a shifted range fails this same assertion.
            assertEquals(theme[2] + " " + theme[3] + " " + theme[4], text(db,
                    "SELECT COUNT(*) || ' ' || MIN(id) || ' ' || MAX(id) FROM signs WHERE theme_id = ?",
                    theme[0]));
        }
        assertEquals("282", text(db, "SELECT COUNT(*) FROM signs"));
        // Only the catalogue tables are seeded; the tables the app writes start empty.
        assertEquals("0", text(db, "SELECT COUNT(*) FROM exam_results"));
        assertEquals("0", text(db, "SELECT COUNT(*) FROM favorites"));

        // The escaped non-ASCII character checks that seeding keeps diacritics intact.
        assertTrue(text(db, "SELECT description FROM signs WHERE id = ?", "8331")
                .contains("intr-o perioad\u0103 de 5 ani"));
        assertEquals("Trecere la nivel cu cale ferata industriala completand semnificatia indicatorului"
                + " \"Alte pericole\"", text(db, "SELECT name FROM signs WHERE id = ?", "8556"));
        // The ? here belongs to the stored name and is not a bind marker; the query binds only the
        // id.
        assertEquals("Accesul interzis vehiculelor cu latimea mai mare de ? m",
                text(db, "SELECT name FROM signs WHERE id = ?", "8372"));
        // The comparison with '' matches empty strings but not NULL, so all 12 signs of theme 324
        // must be stored with an empty description.
        assertEquals("12", text(db, "SELECT COUNT(*) FROM signs WHERE theme_id = ? AND description = ''", "324"));
    }

    @Test
    public void seedsOnceAndKeepsWhatTheAppWrites() {
        DLHelper helper = DLHelper.getInstance(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues favorite = new ContentValues();
        favorite.put(ZHConstants.COLOMN_NAME_ID, 8372);
        // Writes go through the shared helper, which is closed before a fresh helper opens the
        // same file.
        db.insert(ZHConstants.TABLE_NAME_FAVORITES, null, favorite);
        ContentValues result = new ContentValues();
        result.put(ZHConstants.COLOMN_NAME_ID, 1);
        result.put(ZHConstants.COLOMN_NAME_RESULTS, 17);
        db.insert(ZHConstants.TABLE_NAME_EXAM_RESULTS, null, result);
        helper.close();

        // Built directly rather than through getInstance, so a new helper reopens the existing
        // file.
        DLHelper reopened = new DLHelper(context);
        SQLiteDatabase again = reopened.getReadableDatabase();
        assertEquals("8372", text(again, "SELECT GROUP_CONCAT(id) FROM favorites"));
        assertEquals("1 17", text(again, "SELECT GROUP_CONCAT(id || ' ' || results) FROM exam_results"));
        // The saved favorite and exam result survive, and the count is still 282, so reopening
        // neither reseeded nor wiped the data.
        assertEquals("282", text(again, "SELECT COUNT(*) FROM signs"));
        reopened.close();
    }

    @Test
    public void getInstanceSharesOneHelper() {
        // The wrapper reports itself as its own application context, so it differs from context
        // even at that level. assertSame then passes only because one cached helper is returned
        // whichever context is passed.
        Context other = new ContextWrapper(context) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        assertSame(DLHelper.getInstance(context), DLHelper.getInstance(other));
    }

    @Test
    public void nullContextThrowsAndCachesNothing() {
        assertThrows(NullPointerException.class, () -> DLHelper.getInstance(null));
        // A valid call after the failure still yields a helper, so the thrown call left no null
        // helper behind.
        assertNotNull(DLHelper.getInstance(context));
    }

    /**
     * Returns column 0 of the first row as text, and try-with-resources closes the cursor. Every
     * query passed here is an aggregate or a lookup by id that is expected to yield one row.
     */
    private static String text(SQLiteDatabase db, String sql, String... args) {
        try (Cursor cursor = db.rawQuery(sql, args)) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }
}
