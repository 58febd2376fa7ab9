/*
 * Shared keys for preferences and fragment tags, plus the numeric positions of the app's menu
 * entries, kept in one place so all classes use the same values.
 */
package pl.evterel.piastonalia;

public class Constants {
    public static final String SHARED_PREFERENCES = "sharedPreferences";
    public static final String CALENDAR_TAG = "CALENDAR_TAG";
    public static final String FIRST_RUN = "firstRun";
    public static final String CONTACT_TAG = "CONTACT_TAG";
    /**
     * Menu positions run from 0 to 8 without gaps, one per menu entry.
     */
    public static final int MENU_INFO = 0;
    public static final int MENU_CALENDAR = 1;
    public static final int MENU_MAP = 2;
    public static final int MENU_FACEBOOK = 3;
    public static final int MENU_SPONSORS = 4;
    public static final int MENU_MEDIA_PARTNERS = 5;
    public static final int MENU_CONTACT = 6;
    public static final int MENU_SHIRTS = 7;
    public static final int MENU_SETTINGS = 8;
}
