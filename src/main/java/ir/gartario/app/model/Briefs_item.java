/*
 * A plain data holder for one brief entry: title, description text, an int picture value, a
 * download string, a category and an item count. It is filled either by the four-argument
 * constructor or by setters after the no-argument constructor. toString reports only the first
 * four fields.
 */
package ir.gartario.app.model;

import java.util.ArrayList;

public class Briefs_item {
    private String title;
    private String discreption;
    private int pic;
    private String download;
    private String category;
    /**
     * Starts at 1, not 0, so an entry built by either constructor counts as one item until
     * setNumberOfItem changes it.
     */
    private int numberOfItem = 1;

    /**
     * One list shared across the whole app; final fixes only the reference, so any caller can add
     * or remove entries.
     */
    public static final ArrayList<Briefs_item> categories = new ArrayList<>();

    public Briefs_item() {
    }

    public Briefs_item(String title, String discreption, int pic, String download) {
        this.title = title;
        this.discreption = discreption;
        this.pic = pic;
        this.download = download;
    }

    public String getCategory() {
        return category;
    }

    public String getDiscreption() {
        return discreption;
    }

    public String getDownload() {
        return download;
    }

    public int getNumberOfItem() {
        return numberOfItem;
    }

    public Integer getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDiscreption(String discreption) {
        this.discreption = discreption;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setNumberOfItem(int numberOfItem) {
        this.numberOfItem = numberOfItem;
    }

    public void setPic(Integer pic) {
        this.pic = pic;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "Briefs_item{" +
                "title='" + title + '\'' +
                ", discreption='" + discreption + '\'' +
                ", pic='" + pic + '\'' +
                ", download='" + download + '\'' +
                '}';
    }
}
