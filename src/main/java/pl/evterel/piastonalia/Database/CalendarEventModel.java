/*
 * Holds one calendar event as plain fields with getters and setters. This is the shape
 * MySQLiteHelper writes, reads back and compares in its duplicate and update checks.
 */
package pl.evterel.piastonalia.Database;

/**
 * One calendar event, as stored in a row of the calendar_events table.
 */
public class CalendarEventModel {

    /**
     * The row id. Events built in code keep the default 0; events read back from the database
     * carry the id that getFavoriteFromCalendarEvent takes.
     */
    private int id;
    private String title;
    private String description;
    /**
     * Kept as text, for example "16-05-2026". Lookups by date match this string exactly, so
     * "16-5-2026" finds nothing.
     */
    private String date;
    private String link;
    private String place;
    private String time;
    /**
     * A drawable resource id, for example R.drawable.gokarty.
     */
    private int image;
    private boolean favorite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * The favorite flag as the table stores it: 1 when set, else 0.
     */
    public int isFavoriteInt() {
        return favorite ? 1 : 0;
    }
}
