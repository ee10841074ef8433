/*
 * Launches MainActivity the way the launcher would, then checks that the launch alone leaves a
 * seeded database file on disk. The static helper is cleared first, so no earlier test has already
 * opened the file.
 */
package braveza.net.ts.romania;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import braveza.net.ts.romania.utilities.SharedHelperReset;
import braveza.net.ts.romania.utilities.ZHConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launchSeedsTheDatabase() throws Exception {
        SharedHelperReset.clear();
        Context context = RuntimeEnvironment.getApplication();
        // If this intent resolved to another class, or to none, the build below would not exercise
        // the real entry point.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals("braveza.net.ts.romania", context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(MainActivity.class, launch).setup();

        String path = context.getDatabasePath(ZHConstants.DBNAME).getPath();
        // A separate read-only connection reads the file directly, independent of the helper the
        // activity opened.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY)) {
            // The 282 sign rows equal the per-theme counts checked in DLHelperTest:
            // 52+6+48+18+46+69+12+31.
            assertEquals(8, DatabaseUtils.queryNumEntries(db, ZHConstants.TABLE_NAME_SIGNS_THEME));
            assertEquals(282, DatabaseUtils.queryNumEntries(db, ZHConstants.TABLE_NAME_SIGNS));
        }
    }
}
