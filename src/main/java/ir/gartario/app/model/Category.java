/*
 * Holds a category's title and int picture value, with a flag that marks an entry as a placeholder
 * rather than a real category; the static list gives every caller one shared collection.
 */
package ir.gartario.app.model;

import java.util.ArrayList;

/**
 * Model class for Category
 */
public class Category {

    private String title;
    private int pic;
    private boolean isPlaceholder;

    public static final ArrayList<Category> categories = new ArrayList<>();

    public Category(String title, int pic) {
        this.pic = pic;
        this.title = title;
        this.isPlaceholder = false;
    }

    /**
     * Use this constructor to mark a placeholder; the two-argument one always sets the flag to
     * false.
     */
    public Category(String title, int pic, boolean isPlaceholder) {
        this.pic = pic;
        this.title = title;
        this.isPlaceholder = isPlaceholder;
    }

    public int getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPlaceholder() {
        return isPlaceholder;
    }

    public void setPic(int pic) {
        this.pic = pic;
    }

    public void setPlaceholder(boolean placeholder) {
        isPlaceholder = placeholder;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
