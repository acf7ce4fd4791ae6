/*
 * Test helpers that drive the app under Robolectric from the outside. One backend is started per
 * JVM and its URL is put in the api.base.url system property, and screens are built with
 * Robolectric. Robolectric only records the intents the app starts, so next() turns each recorded
 * intent into a running activity. until() and next() alternate between running the main looper and
 * short real sleeps, so that replies produced on other threads can be posted and handled, while
 * the dialog and text helpers read what is currently shown.
 */
package ir.gartario.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import ir.gartario.app.Activity.Login;

/** The host's part under Robolectric: the backend stand-in, the screens the app starts, and the main looper. */
public final class Screens {
    /**
     * Held for the life of the JVM, so every test talks to the same server.
     */
    private static BackendServer backend;

    private Screens() {
    }

    /** Starts the backend stand-in once, points the app's api.base.url at it and gives Retrofit the main-thread callbacks it has on a device. */
    public static synchronized BackendServer backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start();
            System.setProperty("api.base.url", backend.baseUrl());
        }
        // Retrofit picks its platform once, when retrofit2.Platform is initialised, and takes the
        // Android one (callbacks on the main looper) only if java.vm.name is "Dalvik"; forcing
        // initialisation with that value fixes the choice, and finally puts the old value back.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Screens.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        return backend;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() runs create, start, post-create, resume and visible, so the activity is on
        // screen when returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Runs the main looper, letting the app's delays pass and the server's replies arrive, until the condition holds. */
    public static void until(BooleanSupplier condition) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 500 rounds, each moving the looper clock 50 ms (up to 25 s of app time) and
        // sleeping 10 ms of real time so network threads can post replies.
        for (int i = 0; i < 500; i++) {
            looper.idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached");
    }

    /** Runs the main looper for the given time of the app's clock. */
    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the next screen that the app starts and opens it as the host would; null when there is none. */
    public static Activity next(long timeoutMillis) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // waited counts looper time in 50 ms steps, limit included: next(5000) makes 101 rounds.
        for (long waited = 0; waited <= timeoutMillis; waited += 50) {
            looper.idleFor(Duration.ofMillis(50));
            // getNextStartedActivity removes the intent from Robolectric's record, so each started
            // screen is returned once; an intent with no component is dropped the same way.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                try {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    // Robolectric does not launch what the app starts, so the screen is built here
                    // from the intent's class name, with the same intent.
                    return Robolectric.buildActivity(type, intent).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    /** Signs in through the Login screen as a person would and opens the screen it leads to. */
    public static Activity login(String username, String password) {
        Login login = start(Login.class);
        login.usernameInput.setText(username);
        login.passwordInput.setText(password);
        login.loginButton.performClick();
        return next(10000);
    }

    /** The message dialog shown last and still open (the loading dialogs aside), or null. */
    public static AlertDialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scanned newest first; ProgressDialog is a subclass of AlertDialog, so it is excluded by
        // name to skip loading dialogs.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
                return (AlertDialog) d;
            }
        }
        return null;
    }

    /** Whether a loading dialog is still open. */
    public static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /** Points the app at another address of the server, e.g. a path that it answers with 404, until the returned value is put back. */
    public static String serverAt(String baseUrl) {
        // Only swaps the property; the caller must pass the returned value back to restore the
        // address.
        String old = System.getProperty("api.base.url");
        System.setProperty("api.base.url", baseUrl);
        return old;
    }

    /** Waits for an open message dialog and gives its message. */
    public static String message() {
        until(() -> dialog() != null);
        // String.valueOf turns a dialog with no message into the text "null".
        return String.valueOf(shadowOf(dialog()).getMessage());
    }

    /** Presses a button of the open message dialog (AlertDialog.BUTTON_POSITIVE or _NEGATIVE). */
    public static void press(int button) {
        dialog().getButton(button).performClick();
        // Lets work posted by the button, such as dismissing the dialog, run before the test goes
        // on.
        idle(50);
    }

    /** Turns the device's network on or off. */
    public static void online(boolean on) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(on);
    }

    /** The texts that a person sees on the screen. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is hidden, so a hidden subtree is
        // skipped whole; texts come in depth-first layout order, buttons and edit fields included,
        // since they are TextViews.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
