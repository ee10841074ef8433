package braveza.net.ts.romania;

import android.app.Activity;
import android.os.Bundle;

import braveza.net.ts.romania.utilities.DLHelper;

/**
 * The app's launcher screen. Opening the shared helper here creates and seeds the database on the
 * first launch.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DLHelper.getInstance(this).getWritableDatabase();
    }
}
