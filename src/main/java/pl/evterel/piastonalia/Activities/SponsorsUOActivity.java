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
 * {@link SponsorsUOActivity.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link SponsorsUOActivity#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SponsorsUOActivity extends Fragment {
    private OnFragmentInteractionListener mListener;

    /**
     * The static list is shared by every instance, and each onCreateView overwrites it. The view
     * fields belong to this instance, so they do not keep a destroyed activity.
     */
    static ArrayList<Integer> listOfSponsorsUO;

    RecyclerView recyclerViewSponsors;
    GridLayoutManager gridLayoutManager;
    SponsorsAdapter sponsorsAdapter;
    Resources resources;

    public SponsorsUOActivity() {
        // Required empty public constructor
    }

    /**
     * No arguments are stored, so a fragment recreated through the empty constructor behaves
     * identically.
     */
    public static SponsorsUOActivity newInstance() {
        return new SponsorsUOActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sponsors_uo, container, false);
        // MainActivity.recyclerViewMenu must already have an adapter, or this call throws.
        MainActivity.recyclerViewMenu.getAdapter().notifyDataSetChanged();

        // Uses its own view id, recyclerViewSponsorsUO. Unlike SponsorsPOActivity, it sets no item
        // cache size or drawing cache.
        recyclerViewSponsors = view.findViewById(R.id.recyclerViewSponsorsUO);
        recyclerViewSponsors.setHasFixedSize(true);
        // Two columns: the 14 logos make exactly 7 full rows.
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewSponsors.setLayoutManager(gridLayoutManager);
        resources = getActivity().getResources();
        // Must run before the adapter is created, which reads listOfSponsorsUO.
        createSponsorsListUO();

        sponsorsAdapter = new SponsorsAdapter(listOfSponsorsUO, resources, getActivity());
        recyclerViewSponsors.setAdapter(sponsorsAdapter);
        return view;
    }

    /**
     * Replaces the list on every call, so repeated view creation never duplicates logos. Order
     * here is display order.
     */
    private void createSponsorsListUO() {
        listOfSponsorsUO = new ArrayList<>();
        listOfSponsorsUO.add(R.drawable.animex);
        listOfSponsorsUO.add(R.drawable.auchan);
        listOfSponsorsUO.add(R.drawable.dla_studenta);
        listOfSponsorsUO.add(R.drawable.fun);
        listOfSponsorsUO.add(R.drawable.iserwis);
        listOfSponsorsUO.add(R.drawable.logo_eko_okna);
        listOfSponsorsUO.add(R.drawable.studentnews);
        listOfSponsorsUO.add(R.drawable.logo_tk);
        listOfSponsorsUO.add(R.drawable.pasta_food);
        listOfSponsorsUO.add(R.drawable.prostozop);
        listOfSponsorsUO.add(R.drawable.qlturalne_opole);
        listOfSponsorsUO.add(R.drawable.rs);
        listOfSponsorsUO.add(R.drawable.tzo);
        listOfSponsorsUO.add(R.drawable.zlobek);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host without the listener throws a RuntimeException.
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
