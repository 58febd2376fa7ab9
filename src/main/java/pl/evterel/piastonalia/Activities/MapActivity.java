/*
 * Inflates the festival map layout, whose root view is a single image, and refreshes the side menu
 * so the row for the open screen is drawn as active.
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
 * The festival map, one image.
 */
public class MapActivity extends Fragment {

    public static MapActivity newInstance() {
        return new MapActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As on the other menu screens, the refresh below needs MainActivity.recyclerViewMenu to
        // be set and to have its adapter.
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        // Ustawienie podświetlenia ikony wciśniętego menu
        MainActivity.recyclerViewMenu.getAdapter().notifyDataSetChanged();
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
