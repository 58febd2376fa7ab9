/*
 * A fragment with no views or state of its own; it only declares an interaction listener
 * interface.
 */
package pl.evterel.piastonalia.Activities;

import android.net.Uri;
import android.support.v4.app.Fragment;

public class SettingsActivity extends Fragment {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
