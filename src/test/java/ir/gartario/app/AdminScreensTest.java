/*
 * Robolectric tests for the admin dashboard and the screens it opens. They drive each screen by
 * clicks and check the shown texts, chart sizes, toasts and finishing. Screens supplies the
 * helpers that start an activity, collect its texts, return the next started activity, and read or
 * press the current dialog. The private helpers below open a card, check that texts appear and
 * check that the back icon closes a screen.
 */
package ir.gartario.app;

import static ir.gartario.app.Screens.message;
import static ir.gartario.app.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;

import ir.gartario.app.Activity.AdminDashboardActivity;
import ir.gartario.app.Activity.IdentityVerificationActivity;
import ir.gartario.app.Activity.ManageCompaniesActivity;
import ir.gartario.app.Activity.ManageEmployeesActivity;
import ir.gartario.app.Activity.NotificationsActivity;
import ir.gartario.app.Activity.ReportsActivity;
import ir.gartario.app.Activity.SubscriptionStatusActivity;
import ir.gartario.app.Activity.UserPasswordChangeActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The admin's dashboard and the screens it opens; they show fixed data and call no server. */
@RunWith(RobolectricTestRunner.class)
public class AdminScreensTest {

    /**
     * Clicks the card, then takes the activity that click started from Screens.next, so each card
     * is checked by the type it opens.
     */
    private static Activity open(AdminDashboardActivity dashboard, int card) {
        dashboard.findViewById(card).performClick();
        return next(1000);
    }

    private static void assertShows(Activity screen, String... texts) {
        List<String> shown = Screens.texts(screen);
        // containsAll ignores order and extra texts, so this passes as long as each expected
        // string appears at least once; the failure message lists everything shown.
        assertTrue(shown + " lacks " + Arrays.toString(texts), shown.containsAll(Arrays.asList(texts)));
    }

    private static void assertBackCloses(Activity screen, int icon) {
        // Checks first that the screen is not already finishing, so the true afterwards can only
        // come from the click.
        assertFalse(screen.isFinishing());
        screen.findViewById(icon).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theDashboardShowsItsChartAndNumbersAndEachCardOpensItsListScreen() {
        AdminDashboardActivity dashboard = Screens.start(AdminDashboardActivity.class);
        assertShows(dashboard, "۱۴۵", "۵۴", "۱۵,۶۰۰", "۱,۸۲۰");
        // Counts the entries of the first data set, so six bars are expected on the dashboard
        // chart.
        assertEquals(6, ((BarChart) dashboard.views.chart).getData().dataSets.get(0).entries.size());

        Activity companies = open(dashboard, R.id.cardManageCompanies);
        assertTrue(companies instanceof ManageCompaniesActivity);
        assertShows(companies, "مدیریت شرکت\u200cها", "شرکت نمونه", "فولاد مبارکه", "پتروشیمی خلیج فارس", "بانک ملی");
        ((ManageCompaniesActivity) companies).binding.addButton.performClick();
        assertEquals("افزودن شرکت جدید", ShadowToast.getTextOfLatestToast());
        assertBackCloses(companies, R.id.iv_back);

        Activity employees = open(dashboard, R.id.cardManageEmployees);
        assertTrue(employees instanceof ManageEmployeesActivity);
        assertShows(employees, "کارمند نمونه یک", "کارمند نمونه پنج");
        ((ManageEmployeesActivity) employees).binding.addButton.performClick();
        assertEquals("افزودن کارمند جدید", ShadowToast.getTextOfLatestToast());
        assertBackCloses(employees, R.id.iv_back);

        Activity identities = open(dashboard, R.id.cardIdentityVerification);
        assertTrue(identities instanceof IdentityVerificationActivity);
        assertShows(identities, "تایید هویت کاربران", "کاربر نمونه یک", "کاربر نمونه دو", "کاربر نمونه سه");
        assertBackCloses(identities, R.id.iv_back);

        Activity subscriptions = open(dashboard, R.id.cardSubscriptionStatus);
        assertTrue(subscriptions instanceof SubscriptionStatusActivity);
        assertShows(subscriptions, "نمونه یک", "نمونه دو", "نمونه سه");
        assertBackCloses(subscriptions, R.id.iv_back);

        // Reports and password change are only checked for their type here; their contents are
        // tested on their own below.
        assertTrue(open(dashboard, R.id.cardReports) instanceof ReportsActivity);
        assertTrue(open(dashboard, R.id.cardChangePassword) instanceof UserPasswordChangeActivity);
    }

    @Test
    public void theReportsShowBothCharts() {
        ReportsActivity reports = Screens.start(ReportsActivity.class);
        assertShows(reports, "گزارشات جامع سامانه");
        assertEquals(4, reports.binding.pieChart.getData().dataSets.get(0).entries.size());
        assertEquals(6, reports.binding.lineChart.getData().dataSets.get(0).entries.size());
        assertBackCloses(reports, R.id.iv_back);
    }

    @Test
    public void thePasswordFormRefusesAnEmptyFieldAndAMismatchAndAcceptsAMatchingPair() {
        UserPasswordChangeActivity form = Screens.start(UserPasswordChangeActivity.class);
        TextView error = form.binding.errorText;
        // The repeat field is left empty, so the first submit fails the empty-field check before
        // any comparison.
        form.binding.currentPasswordInput.setText("old12345");
        form.binding.newPasswordInput.setText("new12345");
        form.binding.submitButton.performClick();
        assertEquals("لطفاً همه فیلدها را پر کنید.", error.getText().toString());
        assertEquals(View.VISIBLE, error.getVisibility());
        // A mismatching repeat then gives the second error, and the form stays open.
        form.binding.repeatPasswordInput.setText("new54321");
        form.binding.submitButton.performClick();
        assertEquals("رمز عبور جدید و تکرار آن یکسان نیستند.", error.getText().toString());
        assertFalse(form.isFinishing());
        form.binding.repeatPasswordInput.setText("new12345");
        form.binding.submitButton.performClick();
        assertEquals("رمز عبور با موفقیت تغییر کرد.", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // A fresh form is started, because the one above is already finishing and assertBackCloses
        // requires that it is not.
        assertBackCloses(Screens.start(UserPasswordChangeActivity.class), R.id.iv_back);
    }

    @Test
    public void theNotificationsListShowsThreeEntries() {
        NotificationsActivity notifications = Screens.start(NotificationsActivity.class);
        // getChildCount counts only the rows that are laid out, so this relies on all three
        // entries fitting on screen.
        assertEquals(3, notifications.recyclerView.getChildCount());
        assertShows(notifications, "خوش\u200cآمدگویی", "تکمیل پروفایل", "امنیت حساب کاربری", "۲ ساعت پیش");
        // On this screen the back control's id is R.id.icon, unlike iv_back on the others.
        assertBackCloses(notifications, R.id.icon);
    }

    @Test
    public void backOnTheDashboardAsksBeforeItClosesTheApp() {
        AdminDashboardActivity dashboard = Screens.start(AdminDashboardActivity.class);
        dashboard.onBackPressed();
        // Back alone only opens the confirmation dialog; finishing is checked only after the
        // positive button is pressed.
        assertEquals("آیا می‌خواهید از برنامه خارج شوید؟", message());
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(dashboard.isFinishing());
    }
}
