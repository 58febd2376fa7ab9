/*
 * Robolectric tests of the calendar screen, which each test reaches by tapping the menu row after
 * a fresh launch. The list is read through Screens.bind, which creates and binds a new row for
 * each position instead of reading on-screen children, so rows below the visible area are checked
 * too. The cases cover the day spinner, hiding empty card fields, keeping only one card expanded,
 * the link intent and the favourite bell writing to the database.
 */
package pl.evterel.piastonalia;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.evterel.piastonalia.Activities.CalendarActivity;
import pl.evterel.piastonalia.Activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private MainActivity activity;

    @Before
    public void openCalendar() {
        activity = Screens.launch();
        // A real touch through Screens.tap, so the calendar opens through the menu's own click
        // handling rather than a direct fragment swap.
        Screens.tap(MainActivity.recyclerViewMenu, Constants.MENU_CALENDAR);
    }

    private RecyclerView list() {
        // Looked up on each call, because the list belongs to the view of whichever fragment is in
        // the frame.
        return activity.findViewById(R.id.recyclerViewCalendar);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // getItemCount covers the whole adapter, so the list holds every event of the selected
        // day, in adapter order.
        for (int position = 0; position < list().getAdapter().getItemCount(); position++) {
            titles.add(Screens.text(Screens.bind(list(), position), R.id.calendarTitle));
        }
        return titles;
    }

    @Test
    public void calendarListsTheFirstDayThenThePickedDay() {
        assertEquals("Kalendarz", Screens.title(activity));
        assertTrue(Screens.frame(activity) instanceof CalendarActivity);
        Spinner spinner = activity.findViewById(R.id.calendarSpinner);
        // The day picker has nine entries; on first show, the first day's five events are listed.
        assertEquals(9, spinner.getAdapter().getCount());
        assertEquals(Arrays.asList("Gokarty", "Eksplozja kolorów", "Strongman", "Twisterz", "DNF"), titles());

        spinner.setSelection(2);
        // idle runs the work queued by the selection, so the list shows the third entry's day
        // before the titles are read.
        Screens.idle();
        assertEquals(Arrays.asList("Krwiodawstwo", "Bungee", "Fiesta", "Camasutra", "Dejw"), titles());
        // Drop-down rows are coloured by selection: index 2, now picked, must be white and index 0
        // the grey used for inactive menu items.
        int white = activity.getResources().getColor(R.color.white);
        int grey = activity.getResources().getColor(R.color.colorActiveMenuItemDarkGrey);
        assertEquals(white, ((TextView) spinner.getAdapter().getDropDownView(2, null, spinner)).getCurrentTextColor());
        assertEquals(grey, ((TextView) spinner.getAdapter().getDropDownView(0, null, spinner)).getCurrentTextColor());
    }

    @Test
    public void cardsHideEmptyFieldsExpandOneAtATimeAndOpenTheirLink() {
        // Row 0 has every field filled; row 3 has no description, place or link, so those views
        // and the place icon are hidden.
        View full = Screens.bind(list(), 0);
        View sparse = Screens.bind(list(), 3);
        assertEquals(View.VISIBLE, full.findViewById(R.id.calendarDescription).getVisibility());
        assertEquals(View.VISIBLE, full.findViewById(R.id.calendarLocTextView).getVisibility());
        assertEquals(View.VISIBLE, full.findViewById(R.id.linkTextView).getVisibility());
        assertEquals(View.GONE, sparse.findViewById(R.id.calendarDescription).getVisibility());
        assertEquals(View.GONE, sparse.findViewById(R.id.calendarLocTextView).getVisibility());
        assertEquals(View.GONE, sparse.findViewById(R.id.calendarLocImageView).getVisibility());
        assertEquals(View.GONE, sparse.findViewById(R.id.linkTextView).getVisibility());
        // Cards start collapsed.
        assertEquals(View.GONE, full.findViewById(R.id.descriptionCalendarEventLayout).getVisibility());

        // Clicks change the adapter's state, so each check binds the row again to see the result;
        // expanding card 3 must collapse card 0.
        full.findViewById(R.id.headerCalendarEventLayout).performClick();
        assertEquals(View.VISIBLE, Screens.bind(list(), 0).findViewById(R.id.descriptionCalendarEventLayout).getVisibility());
        sparse.findViewById(R.id.headerCalendarEventLayout).performClick();
        assertEquals(View.GONE, Screens.bind(list(), 0).findViewById(R.id.descriptionCalendarEventLayout).getVisibility());
        assertEquals(View.VISIBLE, Screens.bind(list(), 3).findViewById(R.id.descriptionCalendarEventLayout).getVisibility());

        // The link opens through an ACTION_VIEW intent, which Robolectric records instead of
        // starting.
        full.findViewById(R.id.linkTextView).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/wydarzenia/gokarty"), intent.getData());
    }

    @Test
    public void bellFlipsTheStoredFavourite() {
        // The id comes from the first event stored for this date, the event the list's row 0 must
        // show, so the click's result can be read back from the database.
        int id = MainActivity.db.getAllEventsFromCalendarEventsByDate("16-05-2026").get(0).getId();
        int pink = activity.getResources().getColor(R.color.colorPinkPrimary);

        Screens.bind(list(), 0).findViewById(R.id.calendarEventNotificationImageView).performClick();
        assertEquals(1, MainActivity.db.getFavoriteFromCalendarEvent(id));
        ImageView bell = Screens.bind(list(), 0).findViewById(R.id.calendarEventNotificationImageView);
        // Once stored as favourite, the bell is tinted pink with SRC_ATOP; a second click stores 0
        // again.
        assertEquals(new PorterDuffColorFilter(pink, PorterDuff.Mode.SRC_ATOP), bell.getColorFilter());

        bell.performClick();
        assertEquals(0, MainActivity.db.getFavoriteFromCalendarEvent(id));
    }
}
