/*
 * Fragment that lists the events of one festival day and lets the user switch days with a spinner.
 * onCreateView loads the date keys from a string array and picks today's key if the array has it,
 * otherwise the first key. It then asks MainActivity.db for that day's events and wraps them in a
 * CalendarAdapter. Each spinner pick goes through onItemSelected, which stores the position for
 * dropdown highlighting and rebuilds the adapter for calendarDatesList at that position. The host
 * activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
package pl.evterel.piastonalia.Activities;

import android.content.Context;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import pl.evterel.piastonalia.Adapters.CalendarAdapter;
import pl.evterel.piastonalia.R;

// Używając metod fabryki
public class CalendarActivity extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * The view fields belong to this instance, so onItemSelected works on its own view and a
     * destroyed activity is not kept. The static date list is shared and overwritten on each
     * onCreateView.
     */
    RecyclerView recyclerViewCalendar;
    RecyclerView.LayoutManager layoutManager;
    CalendarAdapter calendarAdapter;
    static String[] calendarDatesList;

    Spinner spinner;
    ArrayList<String> listOfDates;
    /**
     * Holds -1 until the spinner reports a selection, so no dropdown row is highlighted before
     * then.
     */
    int selectedItem = -1;

    private OnFragmentInteractionListener mListener;


    public CalendarActivity(){ //Empty constructor (wymagany)

    }

    public static CalendarActivity newInstance(){
        return new CalendarActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_calendar, container, false);

        // Ustawienie podświetlenia ikony wciśniętego menu
        MainActivity.recyclerViewMenu.getAdapter().notifyDataSetChanged();

        // Przypisanie recyclerView - Kalendarz
        recyclerViewCalendar = v.findViewById(R.id.recyclerViewCalendar);
        recyclerViewCalendar.setHasFixedSize(true);

        // Aby cachowało elementy widoku
        recyclerViewCalendar.setItemViewCacheSize(50);
        recyclerViewCalendar.setDrawingCacheEnabled(true);
        recyclerViewCalendar.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // Przypisanie layout managera
        layoutManager = new LinearLayoutManager(getContext());
        recyclerViewCalendar.setLayoutManager(layoutManager);

        // Przypisanie adaptera
        boolean shouldScrollToDate = false;
        // Today's date is formatted as a two-digit day and month and a four-digit year joined by
        // hyphens, so entries in calendarDatesToSearch must use exactly this form to be matched.
        String currentDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        // This static field is reassigned from resources on every onCreateView; onItemSelected
        // reads it later by spinner position.
        calendarDatesList = getResources().getStringArray(R.array.calendarDatesToSearch);

        // If today is one of the festival dates, its events are shown at once and the spinner is
        // moved to it below.
        if(Arrays.asList(calendarDatesList).contains(currentDate)){
            calendarAdapter = new CalendarAdapter(MainActivity.db.getAllEventsFromCalendarEventsByDate(currentDate),getActivity());
            shouldScrollToDate = true;
        } else{
            // Outside the festival dates the first listed day is shown, so the array must not be
            // empty.
            calendarAdapter = new CalendarAdapter(MainActivity.db.getAllEventsFromCalendarEventsByDate(calendarDatesList[0]),getActivity());
        }
        recyclerViewCalendar.setAdapter(calendarAdapter);

        // Przypisanie listy dat do spinnera
        listOfDates = new ArrayList<>();

        // These nine labels are the spinner rows, and a row's position is used as an index into
        // calendarDatesList, so the array must list the same days in the same order and have at
        // least nine entries.
        listOfDates.add(getResources().getString(R.string.dateSaturday1));
        listOfDates.add(getResources().getString(R.string.dateSunday1));
        listOfDates.add(getResources().getString(R.string.dateMonday));
        listOfDates.add(getResources().getString(R.string.dateTuesday));
        listOfDates.add(getResources().getString(R.string.dateWednesday));
        listOfDates.add(getResources().getString(R.string.dateThursday));
        listOfDates.add(getResources().getString(R.string.dateFriday));
        listOfDates.add(getResources().getString(R.string.dateSaturday));
        listOfDates.add(getResources().getString(R.string.dateSunday));

        // Setup spinner
        spinner = v.findViewById(R.id.calendarSpinner);
        spinner.setOnItemSelectedListener(this);

        // Tworzenie Adaptera do SPINNERA
        ArrayAdapter<String> adapterSpinner = new ArrayAdapter<String>(getContext(), R.layout.spinner_item,listOfDates){

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {

                // Passing null instead of convertView makes every dropdown row a freshly inflated
                // view.
                View view = super.getDropDownView(position, null, parent);
                // The row equal to the last selected position gets white text and all others dark
                // grey; with selectedItem at -1 no row matches.
                if (position == getSelectedItem())
                    ((TextView)view).setTextColor(getResources().getColor(R.color.white));
                else ((TextView)view).setTextColor(getResources().getColor(R.color.colorActiveMenuItemDarkGrey));

                return view;
            }
        };

        adapterSpinner.setDropDownViewResource(R.layout.spinner_item);

        // Przypisanie adaptera
        spinner.setAdapter(adapterSpinner);

        // Tints the spinner's background drawable with the primary blue, SRC_ATOP keeping the
        // drawable's own shape.
        spinner.getBackground().setColorFilter(getResources().getColor(R.color.colorBluePrimary), PorterDuff.Mode.SRC_ATOP);

        // Ustawienie listy na danym dniu (jeżeli jest)
        if(shouldScrollToDate) {
            // indexOf uses the same match as the contains check above, so it gives a valid
            // position here; the selection then reaches onItemSelected, which loads that day.
            spinner.setSelection(Arrays.asList(calendarDatesList).indexOf(currentDate));
        }


        return v;
    }

    /**
     * Forwards the uri to the host only while attached; after onDetach the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attaching fail with a RuntimeException
        // naming that host.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position doubles as the index into calendarDatesList and as the highlighted dropdown row
        // in getDropDownView.
        selectedItem = position;

        // Wywołanie zmiany listy
        calendarAdapter = new CalendarAdapter(MainActivity.db.getAllEventsFromCalendarEventsByDate(calendarDatesList[position]),getActivity());
        // A new adapter replaces the old one instead of updating its data, so the list shows only
        // the picked day's events.
        recyclerViewCalendar.setAdapter(calendarAdapter);

    }

    public int getSelectedItem(){
        return selectedItem;
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
