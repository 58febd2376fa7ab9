/*
 * Hosts the shirts screen: it inflates a tab bar over a pager, refreshes the side menu and gives
 * the pager an adapter with two child fragments, PO then UO. The tab bar then takes its tab count
 * and labels from that adapter.
 */
package pl.evterel.piastonalia.Activities;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.evterel.piastonalia.R;

/**
 * Two tabs over a pager: PO shows ShirtsActivity, UO shows ShirtsUOActivity.
 */
public class ShirtsTabsActivity extends Fragment {

    public static ShirtsTabsActivity newInstance() {
        return new ShirtsTabsActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shirts_tabs, container, false);
        // Ustawienie podświetlenia ikony wciśniętego menu
        MainActivity.recyclerViewMenu.getAdapter().notifyDataSetChanged();

        ViewPager viewPager = view.findViewById(R.id.shirtsViewPager);
        // The child fragment manager makes the shirt pages belong to this fragment, so they go
        // with it when the menu swaps screens.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // This is called only for a position whose page the manager does not hold yet; any
                // position other than 0 gives UO.
                return position == 0 ? ShirtsActivity.newInstance() : ShirtsUOActivity.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // These titles become the tab labels once the tab bar is set up below, which has
                // to happen after setAdapter.
                return position == 0 ? "PO" : "UO";
            }
        });
        ((TabLayout) view.findViewById(R.id.shirtsTabLayout)).setupWithViewPager(viewPager);
        return view;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
