/*
 * Binds a list of strings to rows of contact_list_item, one TextView per string. ContactAdapter
 * builds one of these per contact card with that card's inner list, so each card shows its own
 * addresses in a nested list. The list reference is stored as given, so the rows follow changes to
 * it only after a notify call.
 */
package pl.evterel.piastonalia.Adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import pl.evterel.piastonalia.Enums.FontName;
import pl.evterel.piastonalia.Enums.FontWeight;
import pl.evterel.piastonalia.R;
import pl.evterel.piastonalia.StaticMethods;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private List<String> listOfAdresses;

    private Activity activity;

    public static class AddressViewHolder extends RecyclerView.ViewHolder {
        public TextView contactAddress;

        public AddressViewHolder(View v) {
            super(v);
            contactAddress = v.findViewById(R.id.contactAddress);
        }
    }
    public AddressAdapter(List<String> listOfAdresses, Activity activity) {
        this.listOfAdresses = listOfAdresses;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder addressViewHolder, final int position) {
        // position comes from the RecyclerView and stays below getItemCount, so get never runs
        // past the list.
        addressViewHolder.contactAddress.setText(listOfAdresses.get(position));
        addressViewHolder.contactAddress.setTypeface(StaticMethods.getCustomTypeface(activity, FontName.RALEWAY.getName(), FontWeight.REGULAR.getWeight()));

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list throws here.
        return listOfAdresses.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.contact_list_item, viewGroup, false);
        return new AddressViewHolder(v);
    }

}
