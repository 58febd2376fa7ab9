/*
 * Owns a SQLite database with one calendar_events table and converts rows to and from
 * CalendarEventModel. onCreate builds the table, and onUpgrade drops it and calls onCreate, so a
 * version bump discards all stored events. New rows go in through addEventToCalendarEventsTable,
 * which lets SQLite assign the id, and updateCalendarEvent rewrites the rows it finds by title and
 * date. Reads list all events, list the events of one date, or fetch a single favorite value. Two
 * existence checks look for a matching row: one compares every stored field except id and
 * favorite, the other compares title and date only.
 */
package pl.evterel.piastonalia.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedList;
import java.util.List;

import static pl.evterel.piastonalia.Database.ConstantsDB.DATABASE_NAME;
import static pl.evterel.piastonalia.Database.ConstantsDB.KEY_DATE;
import static pl.evterel.piastonalia.Database.ConstantsDB.KEY_DESCRIPTION;
import static pl.evterel.piastonalia.Database.ConstantsDB.KEY_FAVORITE;
import static pl.evterel.piastonalia.Database.ConstantsDB.KEY_ID;
import static pl.evterel.piastonalia.Database.ConstantsDB.KEY_IMAGE;
import static pl.evterel.piastonalia.Database.ConstantsDB.KEY_LINK;
import static pl.evterel.piastonalia.Database.ConstantsDB.KEY_PLACE;
import static pl.evterel.piastonalia.Database.ConstantsDB.KEY_TIME;
import static pl.evterel.piastonalia.Database.ConstantsDB.KEY_TITLE;
import static pl.evterel.piastonalia.Database.ConstantsDB.TABLE_CALENDAR_EVENTS;

public class MySQLiteHelper extends SQLiteOpenHelper {

    public MySQLiteHelper(Context context) {

        // The null argument selects the default cursor factory; the version number from
        // ConstantsDB is what the helper compares to decide when onUpgrade runs.
        super(context, DATABASE_NAME, null, ConstantsDB.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Column names are written out literally here, so they must stay equal to the KEY_
        // constants that every query and ContentValues below relies on.
        String CREATE_CALENDAR_EVENTS_TABLE = "CREATE TABLE " + TABLE_CALENDAR_EVENTS + " ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "title TEXT, " +
                "description TEXT, " +
                "date TEXT, " +
                "favorite INTEGER, " +
                "link TEXT, " +
                "image INTEGER, " +
                "place TEXT, " +
                "time TEXT" + ");";
        //executing SQL statement
        db.execSQL(CREATE_CALENDAR_EVENTS_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Old rows are not carried over: the table is dropped and recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CALENDAR_EVENTS);
        onCreate(db);
    }

    public void addEventToCalendarEventsTable(CalendarEventModel eventModel) {

        //variable which will be used to write to the database.
        SQLiteDatabase db = this.getWritableDatabase();

        //used to insert data into the table.
        ContentValues contentValues = new ContentValues();

        // KEY_ID is not put, so AUTOINCREMENT assigns a new id. Since id is the only constraint in
        // the table, the ignore policy never skips a row, and an identical event is stored again
        // unless a caller checks first with isDataAlreadyInDatabase.
        contentValues.put(KEY_TITLE, eventModel.getTitle());
        contentValues.put(KEY_DESCRIPTION, eventModel.getDescription());
        contentValues.put(KEY_DATE, eventModel.getDate());
        contentValues.put(KEY_FAVORITE, eventModel.isFavoriteInt());
        contentValues.put(KEY_LINK, eventModel.getLink());
        contentValues.put(KEY_IMAGE, eventModel.getImage());
        contentValues.put(KEY_PLACE, eventModel.getPlace());
        contentValues.put(KEY_TIME, eventModel.getTime());

        //while inserting into the table.
        db.insertWithOnConflict(TABLE_CALENDAR_EVENTS, null, contentValues, SQLiteDatabase.CONFLICT_IGNORE);
        db.close();
    }

    public List<CalendarEventModel> getAllEventsFromCalendarEvents() {

        //list of all events.
        List<CalendarEventModel> listOfEvents = new LinkedList<>();

        //SQL statement.
        String query = "SELECT * FROM " + TABLE_CALENDAR_EVENTS;

        //variable which will be used to read from the database.
        SQLiteDatabase db = this.getWritableDatabase();

        //used to get the result of the query.
        Cursor cursor = db.rawQuery(query, null);

        //going through the rows and adding them to the list.
        if (cursor.moveToFirst()) {

            // Column indexes are looked up once, on the first row, because they are the same for
            // every row of the result.
            int id = cursor.getColumnIndex(KEY_ID);
            int title = cursor.getColumnIndex(KEY_TITLE);
            int description = cursor.getColumnIndex(KEY_DESCRIPTION);
            int date = cursor.getColumnIndex(KEY_DATE);
            int favorite = cursor.getColumnIndex(KEY_FAVORITE);
            int link = cursor.getColumnIndex(KEY_LINK);
            int image = cursor.getColumnIndex(KEY_IMAGE);
            int place = cursor.getColumnIndex(KEY_PLACE);
            int time = cursor.getColumnIndex(KEY_TIME);

            do {
                CalendarEventModel calendarEventModel = new CalendarEventModel();
                // Numeric columns are read as text and parsed, so a NULL id, favorite or image
                // makes parseInt throw. Favorite becomes true only for the value 1; any other
                // number gives false.
                calendarEventModel.setId(Integer.parseInt(cursor.getString(id)));
                calendarEventModel.setTitle(cursor.getString(title));
                calendarEventModel.setDescription(cursor.getString(description));
                calendarEventModel.setDate(cursor.getString(date));
                calendarEventModel.setFavorite(Integer.parseInt(cursor.getString(favorite)) == 1);
                calendarEventModel.setLink(cursor.getString(link));
                calendarEventModel.setImage(Integer.parseInt(cursor.getString(image)));
                calendarEventModel.setPlace(cursor.getString(place));
                calendarEventModel.setTime(cursor.getString(time));

                //adding selected event to the list of events.
                listOfEvents.add(calendarEventModel);
            } while (cursor.moveToNext());

        }
        // An empty table fails moveToFirst, skips the loop and returns an empty list.
        cursor.close();

        return listOfEvents;
    }

    public List<CalendarEventModel> getAllEventsFromCalendarEventsByDate(String eventDate) {
        List<CalendarEventModel> listOfEvents = new LinkedList<>();
        // The date is bound as a parameter and compared as exact text, so it must use the same
        // format as the stored dates; no match returns an empty list.
        String query = "SELECT * FROM " + TABLE_CALENDAR_EVENTS + " WHERE date = ?";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery(query, new String[]{eventDate});

        if (cursor.moveToFirst()) {

            int id = cursor.getColumnIndex(KEY_ID);
            int title = cursor.getColumnIndex(KEY_TITLE);
            int description = cursor.getColumnIndex(KEY_DESCRIPTION);
            int date = cursor.getColumnIndex(KEY_DATE);
            int favorite = cursor.getColumnIndex(KEY_FAVORITE);
            int link = cursor.getColumnIndex(KEY_LINK);
            int image = cursor.getColumnIndex(KEY_IMAGE);
            int place = cursor.getColumnIndex(KEY_PLACE);
            int time = cursor.getColumnIndex(KEY_TIME);

            do {
                CalendarEventModel calendarEventModel = new CalendarEventModel();
                // Each row is mapped the same way as in getAllEventsFromCalendarEvents, with the
                // same parse rules.
                calendarEventModel.setId(Integer.parseInt(cursor.getString(id)));
                calendarEventModel.setTitle(cursor.getString(title));
                calendarEventModel.setDescription(cursor.getString(description));
                calendarEventModel.setDate(cursor.getString(date));
                calendarEventModel.setFavorite(Integer.parseInt(cursor.getString(favorite)) == 1);
                calendarEventModel.setLink(cursor.getString(link));
                calendarEventModel.setImage(Integer.parseInt(cursor.getString(image)));
                calendarEventModel.setPlace(cursor.getString(place));
                calendarEventModel.setTime(cursor.getString(time));
                listOfEvents.add(calendarEventModel);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return listOfEvents;
    }

    public int getFavoriteFromCalendarEvent(int id) {

        SQLiteDatabase db = this.getWritableDatabase();

        // The id is bound as text, and the row must exist: the result of moveToFirst is not
        // checked, and reading a column from an empty cursor throws.
        Cursor cursor = db.rawQuery("SELECT favorite FROM " + TABLE_CALENDAR_EVENTS + " WHERE id = ?", new String[]{String.valueOf(id)});

        cursor.moveToFirst();

        int result = Integer.parseInt(cursor.getString(cursor.getColumnIndex(KEY_FAVORITE)));
        cursor.close();
        return result;
    }

    public boolean updateCalendarEvent(CalendarEventModel eventModel) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues contentValues = new ContentValues();

        contentValues.put(KEY_TITLE, eventModel.getTitle());
        contentValues.put(KEY_DESCRIPTION, eventModel.getDescription());
        contentValues.put(KEY_DATE, eventModel.getDate());
        contentValues.put(KEY_FAVORITE, eventModel.isFavoriteInt());
        contentValues.put(KEY_LINK, eventModel.getLink());
        contentValues.put(KEY_IMAGE, eventModel.getImage());
        contentValues.put(KEY_PLACE, eventModel.getPlace());
        contentValues.put(KEY_TIME, eventModel.getTime());

        // Rows are matched by title and date, not by id, so every row sharing both takes the new
        // values. Title and date come from the same model, so they stay as they were.
        db.update(TABLE_CALENDAR_EVENTS, contentValues, "title = ? AND date = ?", new String[]{eventModel.getTitle(), eventModel.getDate()});

        return true;
    }

    public boolean isDataAlreadyInDatabase(CalendarEventModel eventModel) {

        boolean check;

        SQLiteDatabase db = this.getReadableDatabase();

        // Every column except id and favorite is compared, so an event that differs only in its
        // favorite flag counts as already present.
        String query = "SELECT * FROM " + TABLE_CALENDAR_EVENTS + " WHERE title = ? AND " +
                "description = ? AND " +
                "date = ? AND " +
                "link = ? AND " +
                "image = ? AND " +
                "place = ? AND " +
                "time = ?";

        // String.valueOf turns a null field into the text "null", which matches only a stored
        // string of that text and never a NULL column. The image id is bound as text; the INTEGER
        // affinity of that column lets it match the stored number.
        Cursor cursor = db.rawQuery(query, new String[]{
                String.valueOf(eventModel.getTitle()),
                String.valueOf(eventModel.getDescription()),
                String.valueOf(eventModel.getDate()),
                String.valueOf(eventModel.getLink()),
                String.valueOf(eventModel.getImage()),
                String.valueOf(eventModel.getPlace()),
                String.valueOf(eventModel.getTime())});
        // Any number of matching rows above zero gives true.
        check = cursor.getCount() > 0;

        cursor.close();
        db.close();

        return check;
    }

    public boolean isDataAlreadyInDatabaseTitle(CalendarEventModel eventModel) {

        boolean check;

        SQLiteDatabase db = this.getReadableDatabase();

        // This is the same title-and-date match that updateCalendarEvent uses, so a true result
        // means an update with that model will reach at least one row.
        String query = "SELECT * FROM " + TABLE_CALENDAR_EVENTS + " WHERE title = ? AND " +
                "date = ?";

        Cursor cursor = db.rawQuery(query, new String[]{
                String.valueOf(eventModel.getTitle()),
                String.valueOf(eventModel.getDate())});
        check = cursor.getCount() > 0;

        cursor.close();
        db.close();

        return check;
    }
}
