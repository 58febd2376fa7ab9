/*
 * Fills a RecyclerView of menu cards from two parallel arrays, one of title strings and one of
 * drawable resource ids, both read at the same adapter position. Each bind sets the title, the
 * icon and a Raleway semibold typeface. It then looks up the fragment now shown in the R.id.frame
 * container and highlights the card whose title belongs to that fragment's screen. The nested view
 * holder only caches the three child views found in the menu_cardview layout. Highlighting is
 * decided at bind time, so the cards change colour only when the adapter rebinds after the
 * fragment is swapped.
 */
package pl.evterel.piastonalia.Adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import pl.evterel.piastonalia.Activities.CalendarActivity;
import pl.evterel.piastonalia.Activities.ContactActivity;
import pl.evterel.piastonalia.Activities.InfoActivity;
import pl.evterel.piastonalia.Activities.MapActivity;
import pl.evterel.piastonalia.Activities.MediaPartnersActivity;
import pl.evterel.piastonalia.Activities.ShirtsActivity;
import pl.evterel.piastonalia.Activities.ShirtsTabsActivity;
import pl.evterel.piastonalia.Activities.ShirtsUOActivity;
import pl.evterel.piastonalia.Activities.SponsorsPOActivity;
import pl.evterel.piastonalia.Enums.FontName;
import pl.evterel.piastonalia.Enums.FontWeight;
import pl.evterel.piastonalia.R;
import pl.evterel.piastonalia.StaticMethods;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private Activity activity;
    private FragmentManager fragmentManager;
    /**
     * Titles and icons are read at the same index, so menuIconsList needs at least as many entries
     * as menuTitlesList; getItemCount counts only the titles.
     */
    private String[] menuTitlesList;
    private int[] menuIconsList;

    public MenuAdapter(String[] menuTitlesList, int[] menuIconsList, Activity activity, FragmentManager fragmentManager) {
        this.menuTitlesList = menuTitlesList;
        this.menuIconsList = menuIconsList;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public MenuAdapter.MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_cardview, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, final int position) {

        holder.menuTitle.setText(menuTitlesList[position]);
        holder.menuIcon.setImageResource(menuIconsList[position]);

        // The typeface is looked up again on every bind, including binds of recycled holders.
        holder.setTextViewTypeface(activity, FontName.RALEWAY.getName());

        // findFragmentById gives the fragment currently in the frame container, or null when there
        // is none; null fails every instanceof test below, so each card is then drawn unselected.
        Fragment fragment = fragmentManager.findFragmentById(R.id.frame);

        // Each clause pairs a fragment class with its menu string, upper-cased with the device's
        // default locale, so a card lights up only if its stored title equals exactly that
        // upper-cased text. All three shirt screens highlight the same shirts entry.
        if ((fragment instanceof CalendarActivity && menuTitlesList[position].equals(activity.getResources().getString(R.string.menu_calendar).toUpperCase())) ||
                (fragment instanceof ContactActivity && menuTitlesList[position].equals(activity.getResources().getString(R.string.menu_contact).toUpperCase())) ||
                (fragment instanceof MapActivity && menuTitlesList[position].equals(activity.getResources().getString(R.string.menu_map).toUpperCase())) ||
                (fragment instanceof MediaPartnersActivity && menuTitlesList[position].equals(activity.getResources().getString(R.string.menu_media_partners).toUpperCase())) ||
                (fragment instanceof SponsorsPOActivity && menuTitlesList[position].equals(activity.getResources().getString(R.string.menu_sponsors).toUpperCase())) ||
                (fragment instanceof InfoActivity && menuTitlesList[position].equals(activity.getResources().getString(R.string.menu_info).toUpperCase())) ||
                (fragment instanceof ShirtsActivity || fragment instanceof ShirtsUOActivity || fragment instanceof ShirtsTabsActivity) && menuTitlesList[position].equals(activity.getResources().getString(R.string.menu_shirts).toUpperCase())) {
            // Selected look: a pink-tinted icon, white text and the bordered background drawable.
            holder.menuIcon.setColorFilter(activity.getResources().getColor(R.color.colorPinkPrimary));
            holder.menuTitle.setTextColor(activity.getResources().getColor(R.color.white));
            holder.menuItemConstraintLayout.setBackground(activity.getResources().getDrawable(R.drawable.border_menu_item_background));
        } else {
            // Both branches set all three properties, because a recycled holder would otherwise
            // keep the colours of the item it showed before.
            holder.menuIcon.setColorFilter(activity.getResources().getColor(R.color.colorActiveMenuItemGrey));
            holder.menuTitle.setTextColor(activity.getResources().getColor(R.color.colorActiveMenuItemDarkGrey));
            holder.menuItemConstraintLayout.setBackgroundColor(activity.getResources().getColor(R.color.colorDeepBluePrimary));
        }
    }

    @Override
    public int getItemCount() {
        return menuTitlesList.length;
    }

    public static class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView menuTitle;
        public ImageView menuIcon;
        public ConstraintLayout menuItemConstraintLayout;

        public MenuViewHolder(View v) {
            super(v);

            menuTitle = v.findViewById(R.id.menuTitle);
            menuIcon = v.findViewById(R.id.menuIcon);
            menuItemConstraintLayout = v.findViewById(R.id.menuItemConstraintLayout);
        }

        /**
         * Builds the typeface through StaticMethods.getCustomTypeface with the semibold weight and
         * applies it to the title only.
         */
        public void setTextViewTypeface(Activity activity, String font) {
            menuTitle.setTypeface(StaticMethods.getCustomTypeface(activity, font, FontWeight.SEMIBOLD.getWeight()));
        }
    }
}
