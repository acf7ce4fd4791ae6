/*
 * Gson model for one brief with its date, title and file string, each mapped from the matching
 * JSON key and exposed by a getter and setter.
 */
package ir.gartario.app.lib;

import com.google.gson.annotations.SerializedName;

public class data_getbriefs {
    // Getters and Setters
    @SerializedName("brief_date")
    private String brief_date;
    @SerializedName("title")
    private String title;
    @SerializedName("brief_files")
    private String brief_files;
    /**
     * The setters only change this object and send nothing to the server.
     */
    public String getBrief_date() { return brief_date; }
    public void setBrief_date(String brief_date) { this.brief_date = brief_date; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getBrief_files() { return brief_files; }
    public void setBrief_files(String brief_files) { this.brief_files = brief_files; }
}
