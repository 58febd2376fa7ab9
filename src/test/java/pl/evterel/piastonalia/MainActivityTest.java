/*
 * Robolectric tests of the main screen: its start state, menu navigation with the drawer, the
 * Facebook row and the back-button rule. Each test launches MainActivity through Screens.launch
 * and reads the app bar title and the fragment in the frame. Several checks read static state that
 * the activity sets on launch: the menu list, the shared preferences and the database. A second
 * launch in the same test therefore sees what the first one left.
 */
package pl.evterel.piastonalia;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import pl.evterel.piastonalia.Activities.ContactActivity;
import pl.evterel.piastonalia.Activities.InfoActivity;
import pl.evterel.piastonalia.Activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static int menuTextColor(int position) {
        // Text colour of a freshly bound menu row: white marks the open screen, dark grey every
        // other one.
        return ((TextView) Screens.bind(MainActivity.recyclerViewMenu, position).findViewById(R.id.menuTitle)).getCurrentTextColor();
    }

    @Test
    public void startShowsInfoWithTheMenuAndSeedsTheEventsOnce() {
        MainActivity activity = Screens.launch();

        assertEquals("Festiwal", Screens.title(activity));
        assertTrue(Screens.frame(activity) instanceof InfoActivity);
        // The menu has eight rows, and on start only the Info row, row 0, is white.
        assertEquals(8, MainActivity.recyclerViewMenu.getAdapter().getItemCount());
        assertEquals(activity.getResources().getColor(R.color.white), menuTextColor(0));
        assertEquals(activity.getResources().getColor(R.color.colorActiveMenuItemDarkGrey), menuTextColor(1));
        // The launch must ask for fine location among the permissions it requests.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // After the first launch the first-run flag is false and 45 events are stored; launching
        // again must leave the count at 45, so the events are seeded only once.
        assertFalse(MainActivity.sharedPreferences.getBoolean(Constants.FIRST_RUN, true));
        assertEquals(45, MainActivity.db.getAllEventsFromCalendarEvents().size());

        Screens.launch();
        assertEquals(45, MainActivity.db.getAllEventsFromCalendarEvents().size());
    }

    @Test
    public void tappingAMenuRowShowsItsScreenAndClosesTheDrawer() {
        MainActivity activity = Screens.launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Opened without animation, so the test starts from a drawer that is already open.
        drawer.openDrawer(GravityCompat.START, false);

        Screens.tap(MainActivity.recyclerViewMenu, Constants.MENU_CONTACT);
        // The drawer closes through scroll frames; animate steps through them so isDrawerOpen
        // reports the final state.
        Screens.animate(drawer);

        assertEquals("Kontakt", Screens.title(activity));
        assertTrue(Screens.frame(activity) instanceof ContactActivity);
        assertEquals(activity.getResources().getColor(R.color.white), menuTextColor(Constants.MENU_CONTACT));
        assertEquals(activity.getResources().getColor(R.color.colorActiveMenuItemDarkGrey), menuTextColor(Constants.MENU_INFO));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void facebookRowOpensThePageForTheInstalledApp() {
        MainActivity activity = Screens.launch();
        // Without the Facebook app installed, the plain web URL is returned.
        assertEquals(MainActivity.FACEBOOK_URL, activity.getFacebookPageURL());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002849;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/" + MainActivity.FACEBOOK_PAGE_ID, activity.getFacebookPageURL());

        facebook.versionCode = 3002850;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        assertEquals("fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL, activity.getFacebookPageURL());

        // Tapping the row starts an ACTION_VIEW intent for that URL and leaves the title and the
        // Info screen unchanged.
        Screens.tap(MainActivity.recyclerViewMenu, Constants.MENU_FACEBOOK);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL), intent.getData());
        assertEquals("Festiwal", Screens.title(activity));
        assertTrue(Screens.frame(activity) instanceof InfoActivity);
    }

    @Test
    public void backGoesToInfoAndTwoPressesThereWithinTwoSecondsClose() {
        MainActivity activity = Screens.launch();
        Screens.tap(MainActivity.recyclerViewMenu, Constants.MENU_CALENDAR);

        // From any other screen, back returns to Info without finishing the activity.
        activity.onBackPressed();
        Screens.idle();
        assertEquals("Festiwal", Screens.title(activity));
        assertTrue(Screens.frame(activity) instanceof InfoActivity);
        assertFalse(activity.isFinishing());

        // The first back press on Info only shows the toast.
        activity.onBackPressed();
        Screens.idle();
        assertEquals("Naciśnij wstecz jeszcze raz, aby wyjść z aplikacji", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After more than two seconds the earlier press no longer counts, so this press only warns
        // again; the next press, within two seconds, finishes the activity.
        SystemClock.sleep(2001);
        Screens.idle();
        activity.onBackPressed();
        Screens.idle();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
