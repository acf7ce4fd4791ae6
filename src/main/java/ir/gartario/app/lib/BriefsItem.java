package ir.gartario.app.lib;

/**
 * Read-only: the fields are private and have getters only.
 */
public class BriefsItem {

    @p3.b_2("brief_files")
    private String brief_files;

    @p3.b_2("brief_date")
    private String brief_date;

    @p3.b_2("title")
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
