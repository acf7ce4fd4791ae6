package ui;

/**
 * View binding of the admin dashboard (activity_admin_dashboard): the root, the bar chart, the six
 * navigation cards and the four stat values. Views are kept as Object and cast by their readers.
 */
public final class DashboardViews {
    public final int kind;
    public Object root;
    public Object chart;
    public Object firstCard;
    public Object secondCard;
    public Object thirdCard;
    public Object fourthCard;
    public Object fifthCard;
    public Object sixthCard;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;

    public DashboardViews(int kind) {
        this.kind = kind;
    }
}
