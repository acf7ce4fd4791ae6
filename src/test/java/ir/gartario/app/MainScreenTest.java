/*
 * Runs the main screen for a signed-in user under Robolectric: MainActivity holds a home and a
 * profile fragment, and bottom navigation switches between them or exits. Each test signs in
 * through Login with main, then waits with Screens.until for the home's payslip list or the
 * profile's fields to fill from a BackendServer reset in setUp. Some tests change state behind the
 * screen, by clearing the "profile_cache" preferences or serving a picture from the Gallery
 * provider, so the next server reply shows the change. Persisted effects are checked by calling
 * the API or fetching served files directly.
 */
package ir.gartario.app;

import static ir.gartario.app.Screens.message;
import static ir.gartario.app.Screens.next;
import static ir.gartario.app.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.NumberPicker;

import app.profile.HomeFragment;
import app.profile.ProfileFragment;

import backend.BackendServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.gartario.app.Activity.AdminDashboardActivity;
import ir.gartario.app.Activity.Login;
import ir.gartario.app.Activity.MainActivity;
import ir.gartario.app.lib.ApiClient;
import ir.gartario.app.model.Briefs_item;
import ir.gartario.app.model.Category;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.nio.file.Files;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

/** The main screen with its home and profile tabs, for a signed-in user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Reassigned and reset before every test so each sign-in sees the seeded users' data.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        backend.reset();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Signs in through Login; a user whose identity check is still open is then taken to Main by hand. */
    private static MainActivity main(String username, String password) {
        Activity next = Screens.login(username, password);
        // A user whose login lands elsewhere, such as the admin on the identity check, gets
        // MainActivity started directly on the session that Login stored.
        return next instanceof MainActivity ? (MainActivity) next : Screens.start(MainActivity.class);
    }

    /** Taps a bottom navigation tab and lets its fragment transaction run. */
    private static void tab(MainActivity main, int item) {
        main.findViewById(item).performClick();
        // The 50 ms idle lets the hide and show transaction commit before the caller checks which
        // fragment is hidden.
        Screens.idle(50);
    }

    private static HomeFragment loadedHome(MainActivity main, int payslips) {
        HomeFragment home = main.homeFragment;
        // The list reaching the given size is the sign that the home's data has loaded; sara has
        // two payslips.
        until(() -> home.briefsAdapter.items.size() == payslips);
        return home;
    }

    @Test
    public void homeShowsTheUsersNamePayslipsYearsAndChartAndAsksAUserWithoutAvatarToCompleteTheProfile() {
        MainActivity main = main("sara", "sara12345");
        HomeFragment home = loadedHome(main, 2);
        // Home is shown on start and profile is added but hidden.
        assertTrue(main.profileFragment.isHidden());
        assertEquals(" سلام سارا احمدی", home.binding.greeting.getText().toString());
        assertEquals("حسابدار در شعبه تبریز", home.binding.subtitle.getText().toString());
        List<String> texts = Screens.texts(main);
        assertTrue(texts.contains("فیش حقوقی خرداد"));
        assertTrue(texts.contains("فیش حقوقی دی"));
        assertTrue(texts.contains("1403"));
        assertTrue(texts.contains("1402"));
        // Two years, padded with placeholders to five chips.
        List<?> chips = home.categoryAdapter.categories;
        assertEquals(5, chips.size());
        // Padding entries are marked as placeholders; the chart's first data set also has five
        // entries, one per chip.
        assertTrue(((Category) chips.get(4)).isPlaceholder());
        assertEquals(5, home.binding.chart.getData().dataSets.get(0).entries.size());
        // sara has no avatar, so home adds the dialog that asks her to complete the profile.
        assertNotNull(home.getChildFragmentManager().findFragmentByTag("UserInfoDialogFragment"));
    }

    @Test
    public void theNewestYearsChipShowsFirstAndListsOnlyThatYearsPayslipsWhoseButtonOpensTheFile() throws Exception {
        HomeFragment home = loadedHome(main("sara", "sara12345"), 2);
        // The 100 ms idle lets the chip row lay out; every chip, placeholders included, must then
        // have a width.
        Screens.idle(100);
        for (int p = 0; p < 5; p++) {
            assertTrue(home.binding.categoriesList.findViewHolderForAdapterPosition(p).itemView.getWidth() > 0);
        }
        // The newest year's chip shows whole at the reversed row's far end, the year before it beside it.
        View chip = home.binding.categoriesList.findViewHolderForAdapterPosition(0).itemView;
        View previous = home.binding.categoriesList.findViewHolderForAdapterPosition(1).itemView;
        Rect seen = new Rect();
        assertTrue(chip.getGlobalVisibleRect(seen) && seen.width() == chip.getWidth());
        assertTrue(previous.getGlobalVisibleRect(seen) && seen.width() == previous.getWidth());
        // In the reversed row, chip 1's right edge meets chip 0's left edge, so the previous year
        // sits directly to the left of the newest one.
        assertEquals(chip.getLeft(), previous.getRight());
        chip.performClick();
        // Tapping the newest year's chip filters the list down to that year's one payslip.
        until(() -> home.briefsAdapter.items.size() == 1);
        Briefs_item payslip = (Briefs_item) home.briefsAdapter.items.get(0);
        assertEquals("فیش حقوقی خرداد", payslip.getTitle());
        // The placeholders at the row's other end can still be scrolled to.
        View placeholder = home.binding.categoriesList.findViewHolderForAdapterPosition(4).itemView;
        ((HorizontalScrollView) home.binding.categoriesList.getParent()).scrollTo(0, 0);
        Screens.idle(100);
        assertTrue(placeholder.getGlobalVisibleRect(seen) && seen.width() == placeholder.getWidth());
        // The payslip's show button opens its file with ACTION_VIEW; the URL is then fetched over
        // HTTP to check the backend serves the matching page.
        home.binding.listBriefs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_show_brief).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(backend.host() + "/files/briefs/sara-1403-03.html", String.valueOf(open.getData()));
        HttpURLConnection file = (HttpURLConnection) new URL(String.valueOf(open.getData())).openConnection();
        assertEquals(200, file.getResponseCode());
        assertTrue(new String(file.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("فیش حقوقی خرداد"));
    }

    /** Measured with the real text metrics, as a person sees the screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTutorialCardStartsCentredAndLeavesTheSearchBoxItHighlightsUncovered() {
        HomeFragment home = loadedHome(main("sara", "sara12345"), 2);
        until(() -> home.tutorialViews != null);
        View card = (View) home.tutorialViews.card;
        View overlay = (View) home.tutorialViews.overlayRoot;
        Screens.idle(100);
        // After 100 ms the card's vertical centre must be within 1 pixel of the overlay's middle.
        assertEquals(overlay.getHeight() / 2f, (card.getTop() + card.getBottom()) / 2f, 1f);
        Screens.idle(500);
        Rect box = new Rect();
        Rect cardRect = new Rect();
        home.binding.searchViewBrief.getGlobalVisibleRect(box);
        card.getGlobalVisibleRect(cardRect);
        // After another 500 ms the card must have moved so it no longer overlaps the search box.
        assertTrue(card.isShown() && !Rect.intersects(box, cardRect));
    }

    @Test
    public void theProfileTabShowsTheProfileAndASaveIsSeenByTheNextProfileCall() {
        MainActivity main = main("sara", "sara12345");
        tab(main, R.id.bottom_navigation_profile);
        ProfileFragment profile = main.profileFragment;
        assertFalse(profile.isHidden());
        assertTrue(main.homeFragment.isHidden());
        assertEquals("نام", String.valueOf(profile.binding.nameInput.getHint()));
        until(() -> "سارا".equals(profile.binding.nameInput.getText().toString()));
        assertEquals("احمدی", profile.binding.lastNameInput.getText().toString());
        assertEquals("09351234567", profile.binding.phoneInput.getText().toString());
        assertEquals("1365/11/2", profile.binding.birthdateInput.getText().toString());
        // The admin button stays gone for a user who is not admin.
        assertEquals(View.GONE, profile.binding.adminButton.getVisibility());

        // A last name of spaces only counts as empty, so the save is refused with a toast instead
        // of a dialog.
        profile.binding.lastNameInput.setText("  ");
        profile.binding.saveButton.performClick();
        assertEquals("لطفا فیلدهای خالی را وارد نمایید.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        profile.binding.nameInput.setText("سارا سادات");
        profile.binding.lastNameInput.setText("احمدی");
        profile.binding.saveButton.performClick();
        assertEquals("اطلاعات شما با موفقیت ذخیره شد.", message());

        // Clearing the profile cache forces a new main screen to load the profile from the server,
        // which must return the saved name.
        prefs("profile_cache").edit().clear().commit();
        ProfileFragment again = Screens.start(MainActivity.class).profileFragment;
        until(() -> "سارا سادات".equals(again.binding.nameInput.getText().toString()));
    }

    @Test
    public void theBirthDatePickerWritesThePickedPersianDateIntoTheProfile() {
        MainActivity main = main("sara", "sara12345");
        tab(main, R.id.bottom_navigation_profile);
        ProfileFragment profile = main.profileFragment;
        // Waits for the server's birth date, so the picker is opened on a loaded profile.
        until(() -> "1365/11/2".equals(profile.binding.birthdateInput.getText().toString()));
        profile.binding.birthdateInput.performClick();
        // The picker opens at 1375/5/5; the user turns the day wheel (the first of day, month, year) to 20.
        firstWheel(Screens.dialog().getWindow().getDecorView()).setValue(20);
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        // The picked date is written as year/month/day without zero padding.
        assertEquals("1375/5/20", profile.binding.birthdateInput.getText().toString());
    }

    /**
     * Searches the view tree depth first in child order and returns the first NumberPicker found,
     * or null when there is none.
     */
    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = firstWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /** A gallery that holds one picture, as a device's media provider would. */
    public static class Gallery extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; the test must set the
         * file before the app queries or opens a URI.
         */
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its URI or arguments, returns one row whose "_data" column
            // (MediaStore's file path column) holds the picture's path.
            MatrixCursor cursor = new MatrixCursor(new String[] {"_data"});
            cursor.addRow(new Object[] {picture.getAbsolutePath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Every URI opens the same file read-only, so a later change to the file is what the
            // next pick returns.
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedPictureIsUploadedAndShownAndTheProfileNoLongerNeedsCompleting() throws Exception {
        MainActivity main = main("sara", "sara12345");
        tab(main, R.id.bottom_navigation_profile);
        ProfileFragment profile = main.profileFragment;
        // The permission is granted first so the edit button opens the picker right away instead
        // of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        profile.binding.fabEdit.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        Gallery.picture = new File(main.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(Gallery.picture)) {
            // A 400 by 300 JPEG at quality 90 gives the app real image data to decode.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers the provider under the authority gallery.test, so the content URIs below
        // resolve to it.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        assertEquals("تصویر پروفایل با موفقیت بارگذاری شد.", message());
        until(() -> profile.binding.avatarImage.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        // A new main screen loads the profile again; now that the avatar is set, the completion
        // dialog is no longer added.
        HomeFragment home = loadedHome(Screens.start(MainActivity.class), 2);
        assertNull(home.getChildFragmentManager().findFragmentByTag("UserInfoDialogFragment"));

        // A picked file that no picture can be decoded from is uploaded as it is.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ShadowDialog.reset();
        profile.binding.fabEdit.performClick();
        pick = shadowOf(main).getNextStartedActivityForResult();
        // The same file is overwritten; the new URI is only for the picker result, since the
        // provider ignores the path.
        Files.write(Gallery.picture.toPath(), "no picture".getBytes(StandardCharsets.UTF_8));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/2")));
        assertEquals("تصویر پروفایل با موفقیت بارگذاری شد.", message());
        String token = prefs("account").getString("token", "");
        String avatar = ApiClient.getApiService().getProfile("Bearer " + token).execute().body().getData().get(0).getAvatar();
        // The avatar URL from the profile must serve exactly the bytes written, so the file went
        // up unchanged.
        assertEquals("no picture", new String(new URL(avatar).openStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void aMainScreenMadeAgainAfterARotationHoldsOneHomeAndOneProfile() {
        main("sara", "sara12345");
        ActivityController<MainActivity> screen;
        // The server is busy until the screen is made again, so the first home's reply finds its view gone.
        synchronized (backend) {
            screen = Robolectric.buildActivity(MainActivity.class).setup();
            screen.recreate();
        }
        MainActivity main = screen.get();
        loadedHome(main, 2);
        // The recreated activity's fragment manager must hold exactly one profile and one home, in
        // that order, with none left over from the first instance.
        assertEquals(List.of(main.profileFragment, main.homeFragment), main.getFragmentManager().getFragments());
        tab(main, R.id.bottom_navigation_profile);
        assertFalse(main.profileFragment.isHidden());
    }

    @Test
    public void theExitTabAsksThenClearsTheSessionAndOpensLogin() {
        MainActivity main = main("sara", "sara12345");
        // secondaryView is the bottom navigation bar.
        BottomNavigationView navigation = (BottomNavigationView) main.binding.secondaryView;
        tab(main, R.id.bottom_navigation_profile);
        assertEquals(R.id.bottom_navigation_profile, navigation.getSelectedItemId());
        tab(main, R.id.bottom_navigation_home);
        assertEquals(R.id.bottom_navigation_home, navigation.getSelectedItemId());
        assertFalse(main.homeFragment.isHidden());
        assertTrue(main.profileFragment.isHidden());

        main.findViewById(R.id.bottom_navigation_exit).performClick();
        // The exit tab asks first and leaves the selected tab on home.
        assertEquals(R.id.bottom_navigation_home, navigation.getSelectedItemId());
        assertEquals("آیا مطمئن هستید که می‌خواهید از حساب خود خارج شوید؟", message());
        Screens.press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());

        main.findViewById(R.id.bottom_navigation_exit).performClick();
        message();
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        // Confirming the exit empties the account preferences before Login opens.
        assertTrue(prefs("account").getAll().isEmpty());
        assertTrue(next(1000) instanceof Login);
        assertTrue(main.isFinishing());
    }

    @Test
    public void backOnMainAsksBeforeItClosesTheApp() {
        MainActivity main = main("sara", "sara12345");
        main.onBackPressed();
        assertEquals("آیا می‌خواهید از برنامه خارج شوید؟", message());
        assertFalse(main.isFinishing());
        // On Main the positive button of the back dialog finishes the screen.
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void theAdminButtonShowsForAdminOnlyAndOpensTheDashboard() {
        MainActivity main = main("admin", "admin12345");
        ProfileFragment profile = main.profileFragment;
        // The admin sees the admin button on the profile even while the profile tab is hidden.
        assertEquals(View.VISIBLE, profile.binding.adminButton.getVisibility());
        profile.binding.adminButton.performClick();
        assertTrue(next(1000) instanceof AdminDashboardActivity);
    }

    @Test
    public void aTokenTheServerRefusesLeadsFromHomeToLogin() {
        // verify 1 with a token the server refuses: the home's first call is rejected, so Main
        // clears the session and opens Login within 5 s.
        prefs("account").edit().putString("token", "stale").putInt("verify", 1).commit();
        MainActivity main = Screens.start(MainActivity.class);
        assertTrue(next(5000) instanceof Login);
        assertTrue(main.isFinishing());
        assertTrue(prefs("account").getAll().isEmpty());
        ShadowDialog.reset();
    }
}
