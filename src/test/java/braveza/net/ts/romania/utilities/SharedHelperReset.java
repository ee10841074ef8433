package braveza.net.ts.romania.utilities;

import java.lang.reflect.Field;

/**
 * DLHelper's static helper outlives a test's Application under Robolectric, where one sandbox
 * serves many tests; a new process starts without it, so each test closes and clears it first.
 */
public final class SharedHelperReset {

    private SharedHelperReset() {
    }

    public static void clear() throws ReflectiveOperationException {
        Field instance = DLHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        DLHelper previous = (DLHelper) instance.get(null);
        if (previous != null) {
            previous.close();
        }
        instance.set(null, null);
    }
}
