/*
 * Holds shared constants in one place: ad unit and app key settings, item identifiers, SQLite
 * table and column names, the database file name and version, and image file extensions.
 */
package braveza.net.ts.romania.utilities;

public class ZHConstants {
    public static final String FULL_SCREEN_AD = "YOUR_FULL_SCREEN_AD_UNIT_ID";
    public static final String REWARDED_AD = "YOUR_REWARDED_AD_UNIT_ID";
    public static final String APP_PUBLIC_KEY = "YOUR_APP_PUBLIC_KEY";
    public static final String TIKCET_EXTRA_ID = "101";
    public static final String SUPPORT_1 = "support_1";
    public static final String REMOVE_ADS = "remove_ads";

    public static final String COLOMN_NAME_ID = "id";
    public static final String TABLE_NAME_SIGNS = "signs";
    public static final String TABLE_NAME_SIGNS_THEME = "signs_theme";
    public static final String TABLE_NAME_FAVORITES = "favorites";
    public static final String TABLE_NAME_EXAM_RESULTS = "exam_results";

    public static final String DBNAME = "zhtrafficsignsromanianew.sqlite";
    public static final int DB_VERSION = 1;

    /**
     * The three image extensions are stored without a leading dot, so any code joining them to a
     * file name must add the dot itself.
     */
    public static final String IMAGE_EXT = "gif";
    public static final String IMAGE_EXT2 = "jpg";
    public static final String IMAGE_EXT3 = "png";

    /**
     * Column names for the tables listed above.
     */
    public static final String COLOMN_NAME_PICTURE = "picture";
    public static final String COLOMN_NAME_THEME_ID_N = "theme_id";
    public static final String COLOMN_NAME_NAME = "name";
    public static final String COLOMN_NAME_DESCRIPTION = "description";
    public static final String COLOMN_NAME_RESULTS = "results";
}
