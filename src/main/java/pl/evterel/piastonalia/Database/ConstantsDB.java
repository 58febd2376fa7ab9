package pl.evterel.piastonalia.Database;

/**
 * Shared names for MySQLiteHelper. The CREATE TABLE statement spells the column names out as
 * literals, so they must stay equal to these keys, which are used for inserts and getColumnIndex
 * lookups. Raising the version drops all stored events.
 */
public class ConstantsDB  {

    //stała wersji bazy danych.
    public static final int DATABASE_VERSION = 1;

    //pola nazwy bazy danych.
    public static final String DATABASE_NAME = "db";

    //pola nazw tabeli.
    public static final String TABLE_CALENDAR_EVENTS = "calendar_events";

    //pola nazw kolumn w tabeli.
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_DATE = "date";
    public static final String KEY_FAVORITE = "favorite";
    public static final String KEY_LINK = "link";
    public static final String KEY_IMAGE = "image";
    public static final String KEY_PLACE = "place";
    public static final String KEY_TIME = "time";
}
