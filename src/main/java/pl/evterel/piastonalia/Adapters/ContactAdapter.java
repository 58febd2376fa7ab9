/*
 * Shows contact cards, each with a title, an optional logo and a nested list of address lines.
 * Titles and address lists are paired by index: card n shows listOfTitles.get(n) above an
 * AddressAdapter over listOfAdresses.get(n). The logo is chosen by card position alone, not by any
 * data.
 */
package pl.evterel.piastonalia.Adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.evterel.piastonalia.Enums.FontName;
import pl.evterel.piastonalia.Enums.FontWeight;
import pl.evterel.piastonalia.R;
import pl.evterel.piastonalia.StaticMethods;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    private List<String> listOfTitles;

    private List<List<String>> listOfAdresses;

    private Activity activity;

    public static class ContactViewHolder extends RecyclerView.ViewHolder {
        public ImageView contactImageView;
        public TextView contactTitle;
        /**
         * Nested list of this card's address lines; its layout manager and adapter are set in
         * onBindViewHolder, not here.
         */
        public RecyclerView recyclerViewListOfAddresses;
        public RecyclerView.LayoutManager layoutManager;

        public ContactViewHolder(View v) {
            super(v);
            contactTitle = v.findViewById(R.id.contactTitle);
            recyclerViewListOfAddresses = v.findViewById(R.id.recyclerViewListOfAddresses);
            contactImageView = v.findViewById(R.id.contactImageView);
        }
    }

    /**
     * listOfAdresses needs at least as many entries as listOfTitles, or get(position) throws
     * while binding.
     */
    public ContactAdapter(List<String> listOfTitles, List<List<String>> listOfAdresses, Activity activity) {
        this.listOfTitles = listOfTitles;
        this.listOfAdresses = listOfAdresses;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder contactViewHolder, final int position) {
        // Title uses Raleway bold; the address rows get regular weight from AddressAdapter.
        contactViewHolder.contactTitle.setText(listOfTitles.get(position));
        contactViewHolder.contactTitle.setTypeface(StaticMethods.getCustomTypeface(activity, FontName.RALEWAY.getName(), FontWeight.BOLD.getWeight()));
        contactViewHolder.recyclerViewListOfAddresses.setHasFixedSize(true);
        // A new LinearLayoutManager and a new AddressAdapter are made on every bind, so a recycled
        // holder never shows the previous card's addresses; the manager is built from the
        // application context.
        contactViewHolder.layoutManager = new LinearLayoutManager(activity.getApplicationContext());
        contactViewHolder.recyclerViewListOfAddresses.setLayoutManager(contactViewHolder.layoutManager);

        // For example, card 1 shows the strings of listOfAdresses.get(1), one row each.
        contactViewHolder.recyclerViewListOfAddresses.setAdapter(new AddressAdapter(listOfAdresses.get(position), activity));

        // The image depends only on position. 0 and 1 get their own logos, 2 hides the image, and
        // higher positions set nothing here. A recycled holder may have hidden the image, so it is
        // shown again first.
        contactViewHolder.contactImageView.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                contactViewHolder.contactImageView.setImageResource(R.drawable.logo_sspo);
                break;
            case 1:
                contactViewHolder.contactImageView.setImageResource(R.drawable.logo_ssuo);
                break;
            case 2:
                contactViewHolder.contactImageView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The card count comes from the titles alone; extra address lists beyond that are never
        // shown.
        return listOfTitles.size();
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_cardview, viewGroup, false);
        return new ContactViewHolder(v);
    }

}
