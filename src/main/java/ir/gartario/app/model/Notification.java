/*
 * Immutable holder for one notification entry. All four fields are set once in the constructor and
 * only read through getters, and nothing is checked, so a null text passes straight through.
 */
package ir.gartario.app.model;

/**
 * Model class for one notification row: title, text, time label and icon.
 */
public class Notification {

    private final String title;
    private final String description;
    private final String time;
    /**
     * Passed in and returned as a plain int without any validation.
     */
    private final int iconRes;

    public Notification(String title, String description, String time, int iconRes) {
        this.title = title;
        this.description = description;
        this.time = time;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public int getIconRes() {
        return iconRes;
    }
}
