package ir.gartario.app.lib;

import java.util.List;

/**
 * Every field starts null, so a getter returns null unless deserialization filled that field.
 */
public class DataFish{

    @p3.b_2("brief_date")
    private List<Integer> brief_date = null;

    @p3.b_2("briefs")
    private List<BriefsItem> briefs = null;

    @p3.b_2("users")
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
