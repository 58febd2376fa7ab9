/*
 * Inflates the PO shirt layout for the first tab of ShirtsTabsActivity's pager. Unlike the menu
 * screens, it leaves the side menu alone, because its tab host refreshes it.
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
 * The PO shirt, the PO tab of ShirtsTabsActivity.
 */
public class ShirtsActivity extends Fragment {

    public static ShirtsActivity newInstance() {
        return new ShirtsActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_shirts, container, false);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
