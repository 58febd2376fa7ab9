/*
 * Robolectric tests of MySQLiteHelper, each run against a new helper built on the test
 * application. Each test starts with an empty table, as the count of 2 after two inserts shows.
 * The tests cover storing and reading by date, updating by title and date, and the two duplicate
 * checks.
 */
package pl.evterel.piastonalia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

import pl.evterel.piastonalia.Database.CalendarEventModel;
import pl.evterel.piastonalia.Database.MySQLiteHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MySQLiteHelperTest {

    private MySQLiteHelper db;

    @Before
    public void openDatabase() {
        // Created before every test, so no helper is shared between tests.
        db = new MySQLiteHelper(RuntimeEnvironment.getApplication());
    }

    private static CalendarEventModel event(String title, String date, String place) {
        // Builds an unsaved event with a fixed description, time and image and an empty link, so
        // the events in a test differ only by title, date or place.
        CalendarEventModel event = new CalendarEventModel();
        event.setTitle(title);
        event.setDescription("Opis");
        event.setDate(date);
        event.setLink("");
        event.setPlace(place);
        event.setTime("18:00");
        event.setImage(R.drawable.gokarty);
        return event;
    }

    @Test
    public void eventsAreStoredAndFoundByTheirExactDate() {
        db.addEventToCalendarEventsTable(event("Koncert", "16-05-2026", "Scena"));
        db.addEventToCalendarEventsTable(event("Koncert", "17-05-2026", "Scena"));

        List<CalendarEventModel> found = db.getAllEventsFromCalendarEventsByDate("16-05-2026");
        assertEquals(1, found.size());
        assertEquals("Koncert", found.get(0).getTitle());
        assertEquals("Scena", found.get(0).getPlace());
        assertEquals(R.drawable.gokarty, found.get(0).getImage());
        assertFalse(found.get(0).isFavorite());
        // Dates match as exact strings, so the unpadded form finds nothing.
        assertEquals(0, db.getAllEventsFromCalendarEventsByDate("16-5-2026").size());
        // Both inserts are kept, because the second event has a different date.
        assertEquals(2, db.getAllEventsFromCalendarEvents().size());

        // Reading the lists leaves no cursor open once the database is closed.
        db.close();
        // ShadowCloseGuard collects resources that were never closed; an empty list after
        // db.close() means every cursor opened by the reads was closed.
        assertEquals("[]", ShadowCloseGuard.getErrors().toString());
    }

    @Test
    public void anUpdateChangesOnlyTheEventWithTheSameTitleAndDate() {
        db.addEventToCalendarEventsTable(event("Koncert", "16-05-2026", "Scena"));
        db.addEventToCalendarEventsTable(event("Koncert", "17-05-2026", "Scena"));
        CalendarEventModel changed = event("Koncert", "16-05-2026", "Hala");
        changed.setFavorite(true);

        // The update finds its row by title and date, so the event on the 17th keeps Scena and
        // favourite 0.
        db.updateCalendarEvent(changed);

        CalendarEventModel first = db.getAllEventsFromCalendarEventsByDate("16-05-2026").get(0);
        CalendarEventModel second = db.getAllEventsFromCalendarEventsByDate("17-05-2026").get(0);
        assertEquals("Hala", first.getPlace());
        // A favourite set to true is stored as 1, the value isFavoriteInt gives.
        assertEquals(1, db.getFavoriteFromCalendarEvent(first.getId()));
        assertEquals("Scena", second.getPlace());
        assertEquals(0, db.getFavoriteFromCalendarEvent(second.getId()));
    }

    @Test
    public void duplicateChecksMatchAllFieldsOrTitleAndDate() {
        db.addEventToCalendarEventsTable(event("Koncert", "16-05-2026", "Scena"));

        // isDataAlreadyInDatabase needs every field to match, while isDataAlreadyInDatabaseTitle
        // compares only title and date. A new place therefore still counts as present for the
        // title check, but a new date does not.
        assertTrue(db.isDataAlreadyInDatabase(event("Koncert", "16-05-2026", "Scena")));
        assertFalse(db.isDataAlreadyInDatabase(event("Koncert", "16-05-2026", "Hala")));
        assertTrue(db.isDataAlreadyInDatabaseTitle(event("Koncert", "16-05-2026", "Hala")));
        assertFalse(db.isDataAlreadyInDatabaseTitle(event("Koncert", "17-05-2026", "Scena")));
    }
}
