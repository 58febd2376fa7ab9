/*
 * Shows the media partners' logos. It inflates its layout, refreshes the side menu, then fills a
 * two-column grid with four drawable ids. The ids are bound by SponsorsAdapter, the sponsors' own
 * adapter, so each logo uses the sponsors' row layout.
 */
package pl.evterel.piastonalia.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;

import pl.evterel.piastonalia.Adapters.SponsorsAdapter;
import pl.evterel.piastonalia.R;

/**
 * The media partners' logos in two columns, shown like the sponsors'.
 */
public class MediaPartnersActivity extends Fragment {

    public static MediaPartnersActivity newInstance() {
        return new MediaPartnersActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_media_partners, container, false);
        // Ustawienie podświetlenia ikony wciśniętego menu
        MainActivity.recyclerViewMenu.getAdapter().notifyDataSetChanged();

        RecyclerView recyclerViewMediaPartners = view.findViewById(R.id.recyclerViewMediaPartners);
        // With two columns, the four logos form two rows.
        recyclerViewMediaPartners.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The order of this list is the grid order, left to right and then down.
        ArrayList<Integer> listOfMediaPartners = new ArrayList<>(Arrays.asList(R.drawable.media_partner_radio,
                R.drawable.media_partner_tv, R.drawable.media_partner_portal, R.drawable.media_partner_paper));
        // getActivity() is available here because onCreateView runs while the fragment is
        // attached; the adapter receives both the resources and the activity.
        recyclerViewMediaPartners.setAdapter(new SponsorsAdapter(listOfMediaPartners, getActivity().getResources(), getActivity()));
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
