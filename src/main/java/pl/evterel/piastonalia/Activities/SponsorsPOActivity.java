/*
 * Shows sponsor logos as a two-column grid inside a host activity. Each time the view is built,
 * onCreateView rebuilds the static list of drawable IDs with createSponsorsListPO and hands it,
 * with the activity's resources, to a new SponsorsAdapter. The host must implement
 * OnFragmentInteractionListener: onAttach stores it, onButtonPressed forwards a Uri to it, and
 * onDetach clears it.
 */
package pl.evterel.piastonalia.Activities;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import pl.evterel.piastonalia.Adapters.SponsorsAdapter;
import pl.evterel.piastonalia.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link SponsorsPOActivity.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link SponsorsPOActivity#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SponsorsPOActivity extends Fragment {
    /**
     * The list is static, so every instance of this fragment shares it, and each onCreateView
     * replaces it. The view, layout manager and adapter belong to this instance, so they do not
     * keep a destroyed activity.
     */
    Resources resources;
    static ArrayList<Integer> listOfSponsorsPO;
    RecyclerView recyclerViewSponsors;
    GridLayoutManager gridLayoutManager;
    SponsorsAdapter sponsorsAdapter;

    /**
     * Set only in onAttach and cleared in onDetach, so it is non-null exactly while the fragment
     * is attached.
     */
    private OnFragmentInteractionListener mListener;

    public SponsorsPOActivity() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments and sets no bundle, so it gives the same fragment as the public
     * constructor.
     */
    public static SponsorsPOActivity newInstance() {
        return new SponsorsPOActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sponsors_po, container, false);
        // Rebinds every row of MainActivity's static menu list whenever this view is built; that
        // field and its adapter must already be set, or this line throws.
        MainActivity.recyclerViewMenu.getAdapter().notifyDataSetChanged();

        recyclerViewSponsors = view.findViewById(R.id.recyclerViewSponsors);
        recyclerViewSponsors.setHasFixedSize(true);
        // Up to 50 off-screen rows are kept bound; the list has 35 logos, so once each has been
        // shown none needs rebinding while scrolling.
        recyclerViewSponsors.setItemViewCacheSize(50);
        recyclerViewSponsors.setDrawingCacheEnabled(true);
        recyclerViewSponsors.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        // Two columns: 35 logos fill 18 rows, the last holding one logo.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewSponsors.setLayoutManager(gridLayoutManager);
        resources = getActivity().getResources();
        // Must run before the adapter is built, since the adapter receives the static list;
        // otherwise it would get null or a list from an earlier view.
        createSponsorsListPO();

        sponsorsAdapter = new SponsorsAdapter(listOfSponsorsPO, resources, getActivity());
        recyclerViewSponsors.setAdapter(sponsorsAdapter);
        return view;
    }

    private void createSponsorsListPO() {
        // A fresh list each call, so repeated onCreateView calls don't append duplicates. The
        // order here is the grid order, filled in reading order: index 0 and 1 form the first row.
        // The entries from animex through zlobek are the same fourteen, in the same order, that
        // SponsorsUOActivity lists.
        listOfSponsorsPO = new ArrayList<>();
        listOfSponsorsPO.add(R.drawable.logo_opola_kolor);
        listOfSponsorsPO.add(R.drawable.cina);
        listOfSponsorsPO.add(R.drawable.namyslow_pils);
        listOfSponsorsPO.add(R.drawable.ragtime);
        listOfSponsorsPO.add(R.drawable.logo_eco_sa);
        listOfSponsorsPO.add(R.drawable.logo_pmg);
        listOfSponsorsPO.add(R.drawable.logo_opole_glowne);
        listOfSponsorsPO.add(R.drawable.eksplozja_kolorow);
        listOfSponsorsPO.add(R.drawable.ccig);
        listOfSponsorsPO.add(R.drawable.piomar);
        listOfSponsorsPO.add(R.drawable.logo_sck);
        listOfSponsorsPO.add(R.drawable.seta);
        listOfSponsorsPO.add(R.drawable.logo_tor_kartingowy_przezroczyste);
        listOfSponsorsPO.add(R.drawable.axxel);
        listOfSponsorsPO.add(R.drawable.azs_up);
        listOfSponsorsPO.add(R.drawable.biedronka);
        listOfSponsorsPO.add(R.drawable.komputronik);
        listOfSponsorsPO.add(R.drawable.helios);
        listOfSponsorsPO.add(R.drawable.animex);
        listOfSponsorsPO.add(R.drawable.auchan);
        listOfSponsorsPO.add(R.drawable.dla_studenta);
        listOfSponsorsPO.add(R.drawable.fun);
        listOfSponsorsPO.add(R.drawable.iserwis);
        listOfSponsorsPO.add(R.drawable.logo_eko_okna);
        listOfSponsorsPO.add(R.drawable.studentnews);
        listOfSponsorsPO.add(R.drawable.logo_tk);
        listOfSponsorsPO.add(R.drawable.pasta_food);
        listOfSponsorsPO.add(R.drawable.prostozop);
        listOfSponsorsPO.add(R.drawable.qlturalne_opole);
        listOfSponsorsPO.add(R.drawable.rs);
        listOfSponsorsPO.add(R.drawable.tzo);
        listOfSponsorsPO.add(R.drawable.zlobek);
        listOfSponsorsPO.add(R.drawable.juvenes);
        listOfSponsorsPO.add(R.drawable.pekao);
        listOfSponsorsPO.add(R.drawable.hiphopbuda);

    }

    /**
     * Does nothing when detached, because mListener is null then.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that doesn't implement the interface fails here at attach time rather than at the
        // first onButtonPressed.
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

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
