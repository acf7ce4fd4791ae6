/*
 * Gson model for a reply that holds a list of brief dates as integers, a list of BriefsItem and
 * one UserProfile.
 */
package ir.gartario.app.lib;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataFish{

    /**
     * Keys missing from the JSON leave these fields null, so callers must check them before use.
     */
    @SerializedName("brief_date")
    private List<Integer> brief_date = null;

    @SerializedName("briefs")
    private List<BriefsItem> briefs = null;

    @SerializedName("users")
    private UserProfile users = null;


    public List<Integer> getBriefDate(){
        return brief_date;
    }

    public List<BriefsItem> getBriefs(){
        return briefs;
    }

    public UserProfile getUsers(){
        return users;
    }

}
