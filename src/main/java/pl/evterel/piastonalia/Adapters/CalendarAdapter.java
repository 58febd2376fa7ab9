/*
 * Shows calendar events as expandable cards and lets the user mark favourites. onBindViewHolder
 * fills a card from a CalendarEventModel, hiding each optional field whose text is empty, and
 * wires two taps: the bell writes a flipped favourite flag to MainActivity.db through
 * updateCalendarEvent, and the header changes which card is expanded. The adapter keeps one
 * expanded position, mExpandedPosition, and remembers the last expanded card bound in
 * previousExpandedPosition so that a tap can rebind both the old and the new card.
 */
package pl.evterel.piastonalia.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import pl.evterel.piastonalia.Activities.MainActivity;
import pl.evterel.piastonalia.Database.CalendarEventModel;
import pl.evterel.piastonalia.Enums.FontName;
import pl.evterel.piastonalia.Enums.FontWeight;
import pl.evterel.piastonalia.R;
import pl.evterel.piastonalia.StaticMethods;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.CalendarViewHolder> {

    /**
     * -1 means no card is expanded; otherwise the adapter position whose description layout is
     * shown.
     */
    private int mExpandedPosition = -1;

    /**
     * Updated whenever the expanded card is bound, and notified on the next header tap so that
     * card redraws collapsed.
     */
    private int previousExpandedPosition = -1;

    private List<CalendarEventModel> listOfCalendarEvents;

    private Activity activity;

    public static class CalendarViewHolder extends RecyclerView.ViewHolder {
        public TextView calendarTitle, calendarDescription, calendarDate, calendarTime, calendarLink, calendarLoc;
        public ConstraintLayout descriptionCalendarEventLayout, headerCalendarEventLayout, linkConstraint, locConstraint;
        public ImageView calendarEventNotificationImageView, locImageView, timeImageView, calendarMainImage;
        public boolean isCollapse = false;

        public CalendarViewHolder(View v) {
            super(v);
            calendarTitle = v.findViewById(R.id.calendarTitle);
            calendarDescription = v.findViewById(R.id.calendarDescription);
            calendarDate = v.findViewById(R.id.calendarDate);
            descriptionCalendarEventLayout = v.findViewById(R.id.descriptionCalendarEventLayout);
            headerCalendarEventLayout = v.findViewById(R.id.headerCalendarEventLayout);
            calendarEventNotificationImageView = v.findViewById(R.id.calendarEventNotificationImageView);
            calendarTime = v.findViewById(R.id.calendarTime);
            calendarLink = v.findViewById(R.id.linkTextView);
            calendarLoc = v.findViewById(R.id.calendarLocTextView);
            locImageView = v.findViewById(R.id.calendarLocImageView);
            timeImageView = v.findViewById(R.id.calendarTimeImageView);
            calendarMainImage = v.findViewById(R.id.calendarMainImage);
            locConstraint = v.findViewById(R.id.locConstraint);
            linkConstraint = v.findViewById(R.id.linkConstraint);
        }

        /**
         * Title gets extra bold weight; the other five text views get regular.
         */
        public void setTextViewTypeface(Activity activity, String fontName) {
            calendarTitle.setTypeface(StaticMethods.getCustomTypeface(activity, fontName, FontWeight.EXTRABOLD.getWeight()));
            calendarDescription.setTypeface(StaticMethods.getCustomTypeface(activity, fontName, FontWeight.REGULAR.getWeight()));
            calendarDate.setTypeface(StaticMethods.getCustomTypeface(activity, fontName, FontWeight.REGULAR.getWeight()));
            calendarTime.setTypeface(StaticMethods.getCustomTypeface(activity, fontName, FontWeight.REGULAR.getWeight()));
            calendarLink.setTypeface(StaticMethods.getCustomTypeface(activity, fontName, FontWeight.REGULAR.getWeight()));
            calendarLoc.setTypeface(StaticMethods.getCustomTypeface(activity, fontName, FontWeight.REGULAR.getWeight()));
        }
    }

    /**
     * The list is stored as given, so favourite taps change the caller's models in place.
     */
    public CalendarAdapter(List<CalendarEventModel> listOfCalendarEvents, Activity activity) {
        this.listOfCalendarEvents = listOfCalendarEvents;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull CalendarViewHolder calendarViewHolder, final int position) {

        // The same list element is read below through get(position); all of its text fields must
        // be non-null, since each is checked for being empty with equals.
        final CalendarEventModel calendarEventModel = listOfCalendarEvents.get(position);
        calendarViewHolder.calendarTitle.setText(listOfCalendarEvents.get(position).getTitle());
        calendarViewHolder.calendarMainImage.setImageResource(listOfCalendarEvents.get(position).getImage());

        if (!listOfCalendarEvents.get(position).getDescription().equals("")) {
            calendarViewHolder.calendarDescription.setVisibility(View.VISIBLE);
            calendarViewHolder.calendarDescription.setText(calendarEventModel.getDescription());
        } else {
            calendarViewHolder.calendarDescription.setVisibility(View.GONE);
        }

        // The click listener is set only when a link exists; it parses the link as a Uri and
        // starts an ACTION_VIEW intent from the activity, so the device's handler for that Uri
        // opens it.
        if (!listOfCalendarEvents.get(position).getLink().equals("")) {
            calendarViewHolder.calendarLink.setVisibility(View.VISIBLE);
            calendarViewHolder.calendarLink.setText("Link do wydarzenia");
            calendarViewHolder.calendarLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(calendarEventModel.getLink()));
                    activity.startActivity(intent);
                }
            });
        } else {
            calendarViewHolder.calendarLink.setVisibility(View.GONE);
        }

        if (!listOfCalendarEvents.get(position).getPlace().equals("")) {
            calendarViewHolder.locImageView.setVisibility(View.VISIBLE);
            calendarViewHolder.calendarLoc.setVisibility(View.VISIBLE);
            calendarViewHolder.calendarLoc.setText(listOfCalendarEvents.get(position).getPlace());
        } else {
            calendarViewHolder.locImageView.setVisibility(View.GONE);
            calendarViewHolder.calendarLoc.setVisibility(View.GONE);
        }

        // The clock icon stands for date and time together: it shows when at least one is set.
        // With an empty date and a set time, the icon and time show while the date stays hidden.
        if (!listOfCalendarEvents.get(position).getTime().equals("") || !listOfCalendarEvents.get(position).getDate().equals("")) {
            calendarViewHolder.timeImageView.setVisibility(View.VISIBLE);
        } else {
            calendarViewHolder.timeImageView.setVisibility(View.GONE);
        }

        if (!listOfCalendarEvents.get(position).getDate().equals("")) {
            calendarViewHolder.calendarDate.setVisibility(View.VISIBLE);
            calendarViewHolder.calendarDate.setText(listOfCalendarEvents.get(position).getDate());
        } else {
            calendarViewHolder.calendarDate.setVisibility(View.GONE);

        }

        if (!listOfCalendarEvents.get(position).getTime().equals("")) {
            calendarViewHolder.calendarTime.setVisibility(View.VISIBLE);
            calendarViewHolder.calendarTime.setText(listOfCalendarEvents.get(position).getTime());
        } else {
            calendarViewHolder.calendarTime.setVisibility(View.GONE);
        }

        calendarViewHolder.setTextViewTypeface(activity, FontName.RALEWAY.getName());

        // The bell is pink for a favourite event and grey otherwise; a tap flips the stored flag.
        calendarViewHolder.calendarEventNotificationImageView.setColorFilter(activity.getResources().getColor(
                calendarEventModel.isFavorite() ? R.color.colorPinkPrimary : R.color.colorActiveMenuItemGrey));
        calendarViewHolder.calendarEventNotificationImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new flag is derived from the database row, not from the model in memory: a
                // stored 1 gives false, and any other stored value, such as 0, gives true. The
                // model is then written back and the card rebound, which recolours the bell.
                calendarEventModel.setFavorite(MainActivity.db.getFavoriteFromCalendarEvent(calendarEventModel.getId()) != 1);
                updateCalendarEvent(calendarEventModel.getId(), position, calendarEventModel.isFavorite());
                notifyItemChanged(position);
            }
        });
        // Worked case: card 2 is expanded, so mExpandedPosition and previousExpandedPosition are
        // both 2. Tapping card 5 sets mExpandedPosition to 5, rebinds 2 collapsed and 5 expanded,
        // and the rebind of 5 moves previousExpandedPosition to 5. Tapping 5 again sets -1 and
        // rebinds 5 twice, leaving every card collapsed.
        final boolean isExpanded = position == mExpandedPosition;
        calendarViewHolder.descriptionCalendarEventLayout.setVisibility(isExpanded ? View.VISIBLE : View.GONE);
        calendarViewHolder.headerCalendarEventLayout.setActivated(isExpanded);

        // Only the expanded card updates it; a collapsed card leaves it pointing at the last
        // expanded one.
        if (isExpanded)
            previousExpandedPosition = position;

        // Tapping the header toggles this event and collapses the previously expanded one
        calendarViewHolder.headerCalendarEventLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpandedPosition = isExpanded ? -1 : position;
                notifyItemChanged(previousExpandedPosition);
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Builds a new model rather than passing the list item: every field is copied from the item at
     * position, while id and favorite come from the arguments. MainActivity.db.updateCalendarEvent
     * then stores it; the list item itself already holds the new flag, set by the caller.
     */
    private void updateCalendarEvent(int id, int position, boolean favorite) {
        CalendarEventModel calendarEventModel = new CalendarEventModel();
        calendarEventModel.setId(id);
        calendarEventModel.setTitle(listOfCalendarEvents.get(position).getTitle());
        calendarEventModel.setDescription(listOfCalendarEvents.get(position).getDescription());
        calendarEventModel.setDate(listOfCalendarEvents.get(position).getDate());
        calendarEventModel.setTime(listOfCalendarEvents.get(position).getTime());
        calendarEventModel.setImage(listOfCalendarEvents.get(position).getImage());
        calendarEventModel.setPlace(listOfCalendarEvents.get(position).getPlace());
        calendarEventModel.setLink(listOfCalendarEvents.get(position).getLink());
        calendarEventModel.setFavorite(favorite);

        MainActivity.db.updateCalendarEvent(calendarEventModel);
    }

    @Override
    public int getItemCount() {
        // One card per list entry; an empty list shows no cards.
        return listOfCalendarEvents.size();
    }

    @Override
    public CalendarViewHolder onCreateViewHolder(ViewGroup viewGroup, final int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.calendar_cardview, viewGroup, false);
        return new CalendarViewHolder(v);
    }

}
