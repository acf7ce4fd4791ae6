/*
 * Gson model for one brief, holding its title, date and file string as read from JSON keys, with
 * getters only.
 */
package ir.gartario.app.lib;

import com.google.gson.annotations.SerializedName;

public class BriefsItem {

    @SerializedName("brief_files")
    private String brief_files;

    @SerializedName("brief_date")
    private String brief_date;

    @SerializedName("title")
    private String title;

    public String getBriefDate(){
        return brief_date;
    }

    public String getBriefFiles(){
        return brief_files;
    }

    public String getTitle(){
        return title;
    }
}
