/*
 * Gson model with one brief_date string, which can be read and written through its getter and
 * setter.
 */
package ir.gartario.app.lib;

import com.google.gson.annotations.SerializedName;

public class data_get_date {
    // Getters and Setters
    @SerializedName("brief_date")
    private String brief_date;

    public String getBrief_date() { return brief_date; }
    public void setBrief_date(String brief_date) { this.brief_date = brief_date; }

}
