/*
 * Plain holder that is filled field by field after construction. Only kind is fixed; every view
 * field starts null until its owner assigns it, so readers cast each one and must not read it
 * before setup.
 */
package ui;

/**
 * View binding of the admin dashboard (activity_admin_dashboard): the root, the bar chart, the six
 * navigation cards and the four stat values. Views are kept as Object and cast by their readers.
 */
public final class DashboardViews {
    public final int kind;
    public Object root;
    public Object chart;
    public Object changePasswordCard;
    public Object identityVerificationCard;
    public Object manageCompaniesCard;
    public Object manageEmployeesCard;
    public Object reportsCard;
    public Object subscriptionStatusCard;
    public Object firstValue;
    public Object secondValue;
    public Object thirdValue;
    public Object fourthValue;

    public DashboardViews(int kind) {
        this.kind = kind;
    }
}
