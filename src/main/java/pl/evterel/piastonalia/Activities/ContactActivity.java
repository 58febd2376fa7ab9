/*
 * Fragment that shows three groups of contact details, each under its own heading, in a
 * RecyclerView. onCreateView sets up the list, then calls setContactLists to fill two parallel
 * lists from string resources, then hands both to ContactAdapter. setContactLists must run before
 * the adapter is built, since the adapter receives the lists it creates. The host activity must
 * implement OnFragmentInteractionListener, or onAttach throws.
 */
package pl.evterel.piastonalia.Activities;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pl.evterel.piastonalia.Adapters.ContactAdapter;
import pl.evterel.piastonalia.R;

// Używając metod fabryki
public class ContactActivity extends Fragment {
    /**
     * These fields belong to this instance and are replaced on every onCreateView.
     */
    RecyclerView recyclerViewContact;
    RecyclerView.LayoutManager layoutManager;
    ContactAdapter contactAdapter;
    private OnFragmentInteractionListener mListener;

    List<String> listOfTitles;
    List<List<String>> listOfAddresses;


    /**
     * Fragments are recreated by the framework through a no-argument constructor, so this one must
     * stay public and empty.
     */
    public ContactActivity(){ //Empty constructor (wymagany)

    }

    public static ContactActivity newInstance(){
        return new ContactActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_contact, container, false);

        // Ustawienie podświetlenia ikony wciśniętego menu
        MainActivity.recyclerViewMenu.getAdapter().notifyDataSetChanged();

        // Przypisanie recyclerView - Kontakt
        recyclerViewContact = v.findViewById(R.id.recyclerViewContact);
        // The list's own size does not change with its content, which lets the RecyclerView skip
        // re-measuring itself on adapter changes.
        recyclerViewContact.setHasFixedSize(true);

        // Przypisanie layout managera
        layoutManager = new LinearLayoutManager(getContext());
        recyclerViewContact.setLayoutManager(layoutManager);

        // Ustawienie list adresów/tytułów
        setContactLists();

        // Przypisanie adaptera
        contactAdapter = new ContactAdapter(listOfTitles,listOfAddresses,getActivity());
        recyclerViewContact.setAdapter(contactAdapter);

        return v;
    }

    /**
     * Builds titles and addresses so that title i heads address group i: 0 for the PO office, 1
     * for the UO office, 2 for the alarm numbers. Each office group holds address, phone and mail
     * in that order; the alarm group holds four numbers.
     */
    private void setContactLists(){
        // New lists are made on every call, so a repeated onCreateView does not duplicate groups.
        listOfTitles = new ArrayList<>();
        listOfAddresses = new ArrayList<>();

        // Tworzenie list adresów
        List<String> listPO = new ArrayList<>();
        List<String> listUO = new ArrayList<>();
        List<String> listAlarm = new ArrayList<>();

        // Do Resources
        final Resources res = getActivity().getResources();

        // Zawartość list
        listPO.add(res.getString(R.string.officeAddressPO));
        listPO.add(res.getString(R.string.officePhoneNumberPO));
        listPO.add(res.getString(R.string.officeMailPO));

        listUO.add(res.getString(R.string.officeAddressUO));
        listUO.add(res.getString(R.string.officePhoneNumberUO));
        listUO.add(res.getString(R.string.officeMailUO));

        listAlarm.add(res.getString(R.string.alarmNumber));
        listAlarm.add(res.getString(R.string.alarmPolice));
        listAlarm.add(res.getString(R.string.alarmFireBrigade));
        listAlarm.add(res.getString(R.string.alarmEmergency));

        // Dodanie list
        listOfAddresses.add(listPO);
        listOfAddresses.add(listUO);
        listOfAddresses.add(listAlarm);


        // Ustawienie listy tytułów
        listOfTitles.add(res.getString(R.string.officeHeaderPO));
        listOfTitles.add(res.getString(R.string.officeHeaderUO));
        listOfTitles.add(res.getString(R.string.alarmHeader));
    }

    public void onButtonPressed(Uri uri) {
        // Forwards the uri to the host only while attached; onDetach clears the listener.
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

}
