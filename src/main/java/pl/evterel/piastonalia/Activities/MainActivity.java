/*
 * Hosts the app's single screen: a toolbar with a custom title, a navigation drawer holding a
 * RecyclerView menu, and a frame whose fragment is swapped when a menu row is tapped. onCreate
 * builds the drawer and menu, then stores the public static preferences and database helper. It
 * copies the bundled calendar resources into the database, shows the info fragment and asks for
 * location permission. Menu taps and the back button share one pattern: set the title with
 * setAppBarTitle, replace the fragment in R.id.frame, then close the drawer. The back button
 * returns to the info screen, and only two presses there within two seconds leave the app.
 */
package pl.evterel.piastonalia.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import pl.evterel.piastonalia.Adapters.MenuAdapter;
import pl.evterel.piastonalia.Constants;
import pl.evterel.piastonalia.Database.CalendarEventModel;
import pl.evterel.piastonalia.Database.MySQLiteHelper;
import pl.evterel.piastonalia.Enums.FontName;
import pl.evterel.piastonalia.Enums.FontWeight;
import pl.evterel.piastonalia.R;
import pl.evterel.piastonalia.RecyclerItemClickListener;
import pl.evterel.piastonalia.StaticMethods;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, CalendarActivity.OnFragmentInteractionListener,
        ContactActivity.OnFragmentInteractionListener, MapActivity.OnFragmentInteractionListener, InfoActivity.OnFragmentInteractionListener,
        SettingsActivity.OnFragmentInteractionListener, SponsorsPOActivity.OnFragmentInteractionListener, MediaPartnersActivity.OnFragmentInteractionListener,
        SponsorsTabsActivity.OnFragmentInteractionListener, SponsorsUOActivity.OnFragmentInteractionListener, ShirtsActivity.OnFragmentInteractionListener,
        ShirtsUOActivity.OnFragmentInteractionListener,ShirtsTabsActivity.OnFragmentInteractionListener{

    /**
     * Public and static so these values can be read without an activity instance;
     * getFacebookPageURL builds its links from them.
     */
    public static String FACEBOOK_PAGE_ID = "ExampleFestivalPage";
    public static String FACEBOOK_URL = "https://www.facebook.com/ExampleFestivalPage";
    /**
     * Both static fields are reassigned by every onCreate, so they point at the most recently
     * created activity's preferences and helper.
     */
    public static SharedPreferences sharedPreferences;
    private static final int LOCATION_REQUEST_CODE = 101;
    public static MySQLiteHelper db;
    public static RecyclerView recyclerViewMenu;
    DrawerLayout drawer;
    NavigationView navigationView;
    /**
     * Set by the first back press on the info screen and cleared by a delayed task two seconds
     * later; onBackPressed exits only while it is true.
     */
    boolean doubleBackToExitPressedOnce = false;
    Toolbar toolbar;
    ActionBarDrawerToggle toggle;
    /**
     * Parallel arrays filled from resources: index i of every calendar array describes the same
     * event.
     */
    String[] menuTitlesList, calendarTitlesList, calendarDescriptionsList, calendarDatesList, calendarPlacesList, calendarLinksList, calendarTimesList;
    int[] menuIconsList, calendarImagesList;
    RecyclerView.LayoutManager layoutManager;
    MenuAdapter menuAdapter;

    /**
     * The order matters: setMenuData must run before the MenuAdapter is built, which receives its
     * arrays, and db must be assigned before setCalendarEvents writes through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);

        // Registering the toggle as a drawer listener and calling syncState lets the toolbar's
        // drawer icon follow the drawer's open or closed state.
        toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        /** CUSTOM APP BAR TITLE */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Hiding the standard title and enabling the custom view lets setAppBarTitle show only its
        // own styled TextView.
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        setAppBarTitle(getTitle().toString());

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        sharedPreferences = getSharedPreferences(Constants.SHARED_PREFERENCES, MODE_PRIVATE);
        // The helper is built on the application context, not the activity, so the static field
        // does not keep this activity alive.
        db = new MySQLiteHelper(getApplicationContext());

        //setting the recyclerView
        recyclerViewMenu = findViewById(R.id.menuRecyclerView);
        recyclerViewMenu.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerViewMenu.setLayoutManager(layoutManager);
        setMenuData();
        menuAdapter = new MenuAdapter(menuTitlesList, menuIconsList, MainActivity.this, getSupportFragmentManager());
        recyclerViewMenu.setAdapter(menuAdapter);
        clickOnMenuRecyclerViewItem();

        setCalendarEvents();
        // The info fragment is the starting screen, and onBackPressed treats it as the screen from
        // which the app may be closed.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, InfoActivity.newInstance()).commit();
        requestPermission();
    }

    /**
     * Each call inflates a fresh title layout and sets it as the action bar's custom view,
     * replacing the previous title view rather than editing it.
     */
    private void setAppBarTitle(String title) {
        View view = LayoutInflater.from(this).inflate(R.layout.title_layout, null);
        TextView titleView = view.findViewById(R.id.titleView);
        titleView.setText(title);
        titleView.setTypeface(StaticMethods.getCustomTypeface(this, FontName.RALEWAY.getName(), FontWeight.EXTRABOLD.getWeight()));
        getSupportActionBar().setCustomView(view);
    }

    /**
     * Runtime permission prompts exist only from API 23 (M); on older versions the location
     * permissions come from the manifest at install time. The request runs on every onCreate.
     */
    protected void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_REQUEST_CODE);
        }
    }

    /**
     * The adapter position is matched against the menu constants. Every case except Facebook sets
     * a title and swaps the fragment in the frame; Facebook opens an external viewer and leaves
     * both unchanged. Positions with no case do nothing. The drawer closes after every tap.
     */
    private void clickOnMenuRecyclerViewItem() {
        recyclerViewMenu.addOnItemTouchListener(new RecyclerItemClickListener(this, recyclerViewMenu, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (position) {
                    case Constants.MENU_INFO:
                        setAppBarTitle(getResources().getString(R.string.app_name));
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame, InfoActivity.newInstance()).commit();
                        break;
                    case Constants.MENU_CALENDAR:
                        setAppBarTitle(getResources().getString(R.string.menu_calendar));
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame, CalendarActivity.newInstance()).commit();
                        break;
                    case Constants.MENU_MAP:
                        setAppBarTitle(getResources().getString(R.string.menu_map));
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame, MapActivity.newInstance()).commit();
                        break;
                    case Constants.MENU_FACEBOOK:
                        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                        facebookIntent.setData(Uri.parse(getFacebookPageURL()));
                        startActivity(facebookIntent);
                        break;
                    case Constants.MENU_SPONSORS:
                        setAppBarTitle(getResources().getString(R.string.menu_sponsors));
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame, SponsorsPOActivity.newInstance()).commit();
                        break;
                    case Constants.MENU_MEDIA_PARTNERS:
                        setAppBarTitle(getResources().getString(R.string.menu_media_partners));
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame, MediaPartnersActivity.newInstance()).commit();
                        break;
                    case Constants.MENU_CONTACT:
                        setAppBarTitle(getResources().getString(R.string.menu_contact));
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame, ContactActivity.newInstance()).commit();
                        break;
                    case Constants.MENU_SHIRTS:
                        setAppBarTitle(getResources().getString(R.string.menu_shirts));
                        getSupportFragmentManager().beginTransaction().replace(R.id.frame, ShirtsTabsActivity.newInstance()).commit();
                        break;
                    default:
                        break;
                }
                drawer.closeDrawer(GravityCompat.START);
            }
            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
    }

    /**
     * Each string array is read from resources in the same order as the image list, so
     * calendarImagesList[i] must be the picture for calendarTitlesList[i]; the list has 45
     * entries, and bungee and piknik each appear twice because two events share a picture.
     */
    private void getCalendarData() {
        calendarTitlesList = getResources().getStringArray(R.array.calendarTitles);
        calendarDescriptionsList = getResources().getStringArray(R.array.calendarDescriptions);
        calendarDatesList = getResources().getStringArray(R.array.calendarDates);
        calendarLinksList = getResources().getStringArray(R.array.calendarLinks);
        calendarPlacesList = getResources().getStringArray(R.array.calendarPlaces);
        calendarTimesList = getResources().getStringArray(R.array.calendarTimes);

        calendarImagesList = new int[] {
                R.drawable.gokarty,
                R.drawable.eksplozja_kolorow_img,
                R.drawable.strongman,
                R.drawable.twisterz,
                R.drawable.dnf,
                R.drawable.adam_de_great,
                R.drawable.i_got_u,
                R.drawable.dzien_sportu,
                R.drawable.siatkowka,
                R.drawable.kregle,
                R.drawable.krwiodawstwo,
                R.drawable.bungee,
                R.drawable.fiesta,
                R.drawable.camasutra,
                R.drawable.dejw,
                R.drawable.mig,
                R.drawable.kampus_zagadek,
                R.drawable.sniadanie,
                R.drawable.zakinada,
                R.drawable.bitwa_akademikow,
                R.drawable.bungee,
                R.drawable.four_seasons,
                R.drawable.horses,
                R.drawable.pajujo,
                R.drawable.happysad,
                R.drawable.coma,
                R.drawable.egzotyczny,
                R.drawable.east_west,
                R.drawable.jarecko,
                R.drawable.grubson,
                R.drawable.fmxd,
                R.drawable.tede,
                R.drawable.sobota,
                R.drawable.donguralesko,
                R.drawable.keke,
                R.drawable.piana_party,
                R.drawable.triks,
                R.drawable.rossi,
                R.drawable.kools,
                R.drawable.dee_push,
                R.drawable.aqua_funk,
                R.drawable.mikro,
                R.drawable.muzyczny_rekord,
                R.drawable.piknik,
                R.drawable.piknik
        };
    }

    /**
     * On the info screen, the first press sets the flag, shows a toast and leaves the screen in
     * place; a second press within 2000 ms calls super and finishes the activity. On any other
     * screen the press does not exit but replaces the current fragment with the info screen and
     * resets the title, so back always leads home first.
     */
    @Override
    public void onBackPressed() {
        if(getSupportFragmentManager().findFragmentById(R.id.frame) instanceof InfoActivity) {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;
            StaticMethods.makeShortToastMessage(getApplicationContext(), "Naciśnij wstecz jeszcze raz, aby wyjść z aplikacji");
            // The Handler is created on the main thread, so the flag reset runs there 2000 ms
            // later, closing the window for the second press.
            new Handler().postDelayed(new Runnable() {@Override public void run() {doubleBackToExitPressedOnce=false;}}, 2000);
        }
        setAppBarTitle(getResources().getString(R.string.app_name));
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, InfoActivity.newInstance()).commit();

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Items from the NavigationView's own menu switch no content; this only closes the drawer, and
     * returning true marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * getBoolean returns true when the key has never been written, so the first resume ever stores
     * false; later resumes see false and skip the write. commit() writes synchronously before
     * returning.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(sharedPreferences.getBoolean(Constants.FIRST_RUN, true)) {
            sharedPreferences.edit().putBoolean(Constants.FIRST_RUN, false).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static menu list would keep this destroyed activity. A newer instance's list stays.
        if (recyclerViewMenu == findViewById(R.id.menuRecyclerView)) {
            recyclerViewMenu = null;
        }
    }
    @Override
    public void onFragmentInteraction(Uri uri) {
    }

    /**
     * For each index i, one model is assembled from element i of every calendar array. Any array
     * shorter than calendarTitlesList would throw ArrayIndexOutOfBoundsException; for example,
     * with 46 titles, i = 45 overruns the 45 images. Because this runs on every onCreate, rows are
     * matched by title: an existing title is updated and a new one is inserted, so repeated
     * launches do not duplicate events.
     */
    private void setCalendarEvents() {
        getCalendarData();

        for(int i = 0; i< calendarTitlesList.length;i++) {
            CalendarEventModel calendarEventModel = new CalendarEventModel();
            calendarEventModel.setTitle(calendarTitlesList[i]);
            calendarEventModel.setDescription(calendarDescriptionsList[i]);
            calendarEventModel.setDate(calendarDatesList[i]);
            calendarEventModel.setLink(calendarLinksList[i]);
            calendarEventModel.setPlace(calendarPlacesList[i]);
            calendarEventModel.setImage(calendarImagesList[i]);
            calendarEventModel.setTime(calendarTimesList[i]);
            // The model always carries favorite false; what an update does with that value is up
            // to MySQLiteHelper.updateCalendarEvent.
            calendarEventModel.setFavorite(false);

            if(db.isDataAlreadyInDatabaseTitle(calendarEventModel)) {
                db.updateCalendarEvent(calendarEventModel);
            }else {
                db.addEventToCalendarEventsTable(calendarEventModel);
            }
        }
    }

    /**
     * The eight icons pair by position with the titles in R.array.menu, and MenuAdapter receives
     * both arrays together, so reordering one without the other mismatches rows.
     */
    private void setMenuData() {
        menuTitlesList = getResources().getStringArray(R.array.menu);
        menuIconsList = new int[] {
                R.drawable.ic_info_outline_black_24dp,
                R.drawable.ic_date_range_black_24dp,
                R.drawable.ic_location_on_black_24dp,
                R.drawable.ic_people_black_24dp,
                R.drawable.ic_attach_money_black_24dp,
                R.drawable.ic_mic_black_24dp,
                R.drawable.ic_phone_black_24dp,
                R.drawable.ic_person_black_24dp
        };
    }

    public String getFacebookPageURL() {
        PackageManager packageManager = getApplicationContext().getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) {
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else {
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL;
        }
    }
}
