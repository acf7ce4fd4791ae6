package ir.gartario.app.lib;

/**
 * Holds brief_date as a single String, unlike DataFish, which holds a list of Integer.
 */
public class data_get_date {
    // Getters and Setters
    @p3.b_2("brief_date")
    private String brief_date;

    public String getBrief_date() { return brief_date; }
    public void setBrief_date(String brief_date) { this.brief_date = brief_date; }

}
