/*
 * Robolectric tests of the screens reached from the menu: contact, sponsors, media partners, map
 * and shirts. Most tests open their screen with a real tap on the menu row through open, which
 * also checks the app bar title and the fragment in the frame. The UO sponsors screen is placed
 * into the frame directly. One test destroys the activity after showing the sponsors and uses a
 * weak reference to check that nothing still holds it.
 */
package pl.evterel.piastonalia;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.ref.WeakReference;

import pl.evterel.piastonalia.Activities.ContactActivity;
import pl.evterel.piastonalia.Activities.MainActivity;
import pl.evterel.piastonalia.Activities.MapActivity;
import pl.evterel.piastonalia.Activities.MediaPartnersActivity;
import pl.evterel.piastonalia.Activities.ShirtsActivity;
import pl.evterel.piastonalia.Activities.ShirtsTabsActivity;
import pl.evterel.piastonalia.Activities.ShirtsUOActivity;
import pl.evterel.piastonalia.Activities.SponsorsPOActivity;
import pl.evterel.piastonalia.Activities.SponsorsUOActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** Launches the app and taps the menu row, which must show the screen under its title. */
    private static MainActivity open(int menuPosition, String title, Class<? extends Fragment> screen) {
        MainActivity activity = Screens.launch();
        Screens.tap(MainActivity.recyclerViewMenu, menuPosition);
        assertEquals(title, Screens.title(activity));
        // isInstance also accepts subclasses of the expected screen.
        assertTrue(screen.isInstance(Screens.frame(activity)));
        return activity;
    }

    @Test
    public void contactShowsTheTwoOfficesAndTheEmergencyNumbers() {
        MainActivity activity = open(Constants.MENU_CONTACT, "Kontakt", ContactActivity.class);
        RecyclerView contacts = activity.findViewById(R.id.recyclerViewContact);
        assertEquals(3, contacts.getAdapter().getItemCount());
        String[] titles = {"Biuro festiwalu PO", "Biuro festiwalu UO", "Numery alarmowe"};
        // Address rows per card: three for each office and four for the emergency numbers; only
        // the two office cards show an image.
        int[] addresses = {3, 3, 4};
        for (int position = 0; position < 3; position++) {
            View card = Screens.bind(contacts, position);
            assertEquals(titles[position], Screens.text(card, R.id.contactTitle));
            assertEquals(addresses[position], ((RecyclerView) card.findViewById(R.id.recyclerViewListOfAddresses)).getAdapter().getItemCount());
            assertEquals(position < 2 ? View.VISIBLE : View.GONE, card.findViewById(R.id.contactImageView).getVisibility());
        }
        // The nested address list is bound the same way, which gives the text of the first
        // emergency number.
        assertEquals("Numer alarmowy: 112", Screens.text(Screens.bind(
                (RecyclerView) Screens.bind(contacts, 2).findViewById(R.id.recyclerViewListOfAddresses), 0), R.id.contactAddress));
    }

    @Test
    public void sponsorsShowTheirLogosScaledToTheDisplayWidth() {
        MainActivity activity = open(Constants.MENU_SPONSORS, "Sponsorzy", SponsorsPOActivity.class);
        RecyclerView sponsors = activity.findViewById(R.id.recyclerViewSponsors);
        // The PO sponsors list has 35 logos.
        assertEquals(35, sponsors.getAdapter().getItemCount());

        Drawable logo = ((ImageView) Screens.bind(sponsors, 0).findViewById(R.id.sponsorsImageView)).getDrawable();
        // Each logo's intrinsic size follows the display: full width, and half that width as
        // height. For example, a width of 1081 gives 1081 by 540 after integer division.
        int displayWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
        assertEquals(displayWidth, logo.getIntrinsicWidth());
        assertEquals(displayWidth / 2, logo.getIntrinsicHeight());
    }

    /** Opens the sponsors, then destroys the activity, as turning the phone or leaving does. */
    private static WeakReference<MainActivity> destroyedAfterSponsors() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Placed into the frame directly, without the menu tap.
        controller.get().getSupportFragmentManager().beginTransaction().replace(R.id.frame, SponsorsPOActivity.newInstance()).commit();
        Screens.idle();
        // Runs the lifecycle down to destroy, then idles to run anything posted. Only a weak
        // reference is returned, so the test method holds no strong reference.
        controller.pause().stop().destroy();
        Screens.idle();
        return new WeakReference<>(controller.get());
    }

    @Test
    public void sponsorsKeepNoDestroyedActivity() {
        WeakReference<MainActivity> activity = destroyedAfterSponsors();
        // System.gc is only a request, so it is retried up to ten times and stops as soon as the
        // reference clears. If the reference is still non-null at the end, something still holds
        // the destroyed activity.
        for (int tries = 0; tries < 10 && activity.get() != null; tries++) {
            System.gc();
        }
        assertNull(activity.get());
    }

    @Test
    public void sponsorsUOInTheFrameShowTheirLogos() {
        MainActivity activity = Screens.launch();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.frame, SponsorsUOActivity.newInstance()).commit();
        Screens.idle();

        // The UO sponsors have their own list of 14 logos.
        assertEquals(14, ((RecyclerView) activity.findViewById(R.id.recyclerViewSponsorsUO)).getAdapter().getItemCount());
    }

    @Test
    public void mediaPartnersShowTheirLogos() {
        MainActivity activity = open(Constants.MENU_MEDIA_PARTNERS, "Patroni medialni", MediaPartnersActivity.class);
        RecyclerView partners = activity.findViewById(R.id.recyclerViewMediaPartners);
        assertEquals(4, partners.getAdapter().getItemCount());
        // Media partners use SponsorsAdapter, so the logo is read from the sponsors' row view.
        assertNotNull(((ImageView) Screens.bind(partners, 0).findViewById(R.id.sponsorsImageView)).getDrawable());
    }

    @Test
    public void mapShowsTheFestivalMap() {
        MainActivity activity = open(Constants.MENU_MAP, "Mapa", MapActivity.class);
        // The map fragment's root view is itself the ImageView.
        assertNotNull(((ImageView) Screens.frame(activity).getView()).getDrawable());
    }

    @Test
    public void shirtsShowPOAndUOTabs() {
        MainActivity activity = open(Constants.MENU_SHIRTS, "Koszulki", ShirtsTabsActivity.class);
        TabLayout tabs = activity.findViewById(R.id.shirtsTabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("PO", tabs.getTabAt(0).getText());
        assertEquals("UO", tabs.getTabAt(1).getText());
        // The pager starts on tab 0, the PO shirt.
        assertTrue(shown(activity) instanceof ShirtsActivity);

        tabs.getTabAt(1).select();
        // Selecting tab 1 moves the pager; idle lets the change settle before the visible child is
        // read.
        Screens.idle();
        assertTrue(shown(activity) instanceof ShirtsUOActivity);
    }

    /** The shirt the pager shows: its visible child fragment. */
    private static Fragment shown(MainActivity activity) {
        // FragmentPagerAdapter also keeps neighbouring pages attached, so the shown page is found
        // by its user-visible hint, which the adapter sets to true only on the current page.
        for (Fragment fragment : Screens.frame(activity).getChildFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                return fragment;
            }
        }
        // Returns null when no child page is marked visible.
        return null;
    }
}
