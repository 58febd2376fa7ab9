/*
 * Inflates the festival info layout into the main frame and refreshes the side menu, so the row
 * for the open screen is drawn as active.
 */
package pl.evterel.piastonalia.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.evterel.piastonalia.R;

/**
 * The start screen: a short text about the festival.
 */
public class InfoActivity extends Fragment {

    public static InfoActivity newInstance() {
        return new InfoActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The menu refresh below reads the static MainActivity.recyclerViewMenu, which must
        // already hold its adapter when this view is made, or the call throws.
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        // Ustawienie podświetlenia ikony wciśniętego menu
        MainActivity.recyclerViewMenu.getAdapter().notifyDataSetChanged();
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
