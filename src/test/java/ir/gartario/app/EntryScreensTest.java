/*
 * Runs the screens that come before the main screen under Robolectric, each against a
 * BackendServer that is reset in setUp. Tests start screens with Screens.start or Screens.login,
 * act through their public views, and follow navigation with next(timeout), which returns the next
 * started activity or null. Error paths are reached by pointing the API at a bad path or a closed
 * port with Screens.serverAt, which returns the previous base URL; every such block restores it in
 * finally so later steps reach the backend again. Session state is read from the "account" shared
 * preferences that the app writes at login.
 */
package ir.gartario.app;

import static ir.gartario.app.Screens.message;
import static ir.gartario.app.Screens.next;
import static ir.gartario.app.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;

import app.callback.DispatchCallback;

import backend.BackendServer;

import com.google.android.gms.common.api.Status;

import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.Activity.Forget_password;
import ir.gartario.app.Activity.Login;
import ir.gartario.app.Activity.MainActivity;
import ir.gartario.app.Activity.NoInternet;
import ir.gartario.app.Activity.OtpVerifyActivity;
import ir.gartario.app.Splash.IntroActivity;
import ir.gartario.app.Splash.Splash;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Splash, intro, login, forgotten password, OTP and the no-internet screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
    /**
     * Reassigned and reset before every test, so seeded users such as ali, admin and sara start in
     * the same state each time.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        backend.reset();
    }

    private static SharedPreferences account() {
        // The session the app keeps: token, username, password, mobile and verify are all read
        // from here by the tests.
        return RuntimeEnvironment.getApplication().getSharedPreferences("account", Context.MODE_PRIVATE);
    }

    /** Logs in the user who still has to confirm the SMS code and returns the OTP screen. */
    private OtpVerifyActivity otpScreen() {
        // ali still has to confirm the SMS code, so a right login lands on the OTP screen.
        return (OtpVerifyActivity) Screens.login("ali", "ali12345");
    }

    private static void type(OtpVerifyActivity otp, String code) {
        // Fills the six digit boxes one character each; a shorter code leaves the trailing boxes
        // empty, so "12345" leaves digit6 blank and submits an incomplete code.
        EditText[] digits = {otp.digit1, otp.digit2, otp.digit3, otp.digit4, otp.digit5, otp.digit6};
        for (int i = 0; i < digits.length; i++) {
            digits[i].setText(i < code.length() ? code.substring(i, i + 1) : "");
        }
        otp.verifyButton.performClick();
    }

    /** An address on this machine where no server listens. */
    private static String nowhere() throws IOException {
        // Port 0 makes the system choose a free port; the socket is closed on leaving the try
        // block, so nothing listens there and connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/api/";
        }
    }

    private static Intent sms(int status, String message) {
        // Builds the broadcast the SMS Retriever API sends. Status 0 is CommonStatusCodes.SUCCESS;
        // any other status, such as 15 (TIMEOUT), marks a failed retrieval.
        Intent intent = new Intent("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        intent.putExtra("com.google.android.gms.auth.api.phone.EXTRA_STATUS", new Status(status));
        intent.putExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE", message);
        return intent;
    }

    @Test
    public void firstStartShowsTheIntroWhoseNextLeadsThroughThreePagesToLogin() {
        // With no stored session, Splash opens the intro, which waits up to 5 s to appear.
        Screens.start(Splash.class);
        IntroActivity intro = (IntroActivity) next(5000);
        assertTrue(Screens.texts(intro).contains(intro.getString(R.string.title_intro_1)));
        intro.nextButton.performClick();
        assertEquals(1, intro.viewPager.getCurrentItem());
        intro.nextButton.performClick();
        assertEquals(2, intro.viewPager.getCurrentItem());
        // On the third page no screen has been started yet; only the next press leaves the intro.
        assertNull(next(0));
        intro.nextButton.performClick();
        assertTrue(next(1000) instanceof Login);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void loginRefusesAnEmptyFieldAndShowsTheServersErrorForAWrongPassword() {
        Login login = Screens.start(Login.class);
        login.usernameInput.setText("ali");
        // Only the username is filled, so the login is refused locally with a dialog before any
        // server call.
        login.loginButton.performClick();
        assertEquals("اطلاعات لازم برای ورود را وارد نمایید.", message());
        ShadowDialog.reset();
        login.passwordInput.setText("wrong");
        login.loginButton.performClick();
        assertEquals("نام کاربری یا رمز عبور اشتباه است.", message());
        // A refused login stores no token.
        assertEquals("", account().getString("token", ""));
    }

    @Test
    public void rightLoginSavesTheSessionAndOpensTheOtpScreen() {
        Activity next = Screens.login("ali", "ali12345");
        assertTrue(next instanceof OtpVerifyActivity);
        SharedPreferences account = account();
        // The backend issues 32-character tokens, so this length shows the token came from the
        // server reply.
        assertEquals(32, account.getString("token", "").length());
        assertEquals("ali", account.getString("username", null));
        assertEquals("ali12345", account.getString("password", null));
        assertEquals("09121234567", account.getString("mobile", null));
        // verify is 0 for a user who has not confirmed the SMS code yet.
        assertEquals(0, account.getInt("verify", -1));
        assertEquals("09121234567", ((OtpVerifyActivity) next).mobileLabel.getText().toString());
    }

    @Test
    public void loginOfAVerifiedUserGoesToTheIdentityCheckUntilItIsApprovedThenToMain() {
        Activity next = Screens.login("admin", "admin12345");
        assertTrue(next instanceof BiometricAuthActivity);
        // The admin is confirmed (verify 1) but has status none for the identity check, so the
        // login opens that check; sara is approved and goes to Main.
        assertEquals("none", next.getIntent().getStringExtra("status"));
        assertEquals(1, account().getInt("verify", -1));
        assertTrue(Screens.login("sara", "sara12345") instanceof MainActivity);
    }

    @Test
    public void otpRefusesAShortCodeShowsTheServersErrorForAWrongOneAndTheSentCodeLeadsToMain() throws IOException {
        OtpVerifyActivity otp = otpScreen();
        // An error status from the server, or no server at all, ends the wait.
        String api = Screens.serverAt(backend.host() + "/missing/");
        try {
            type(otp, "123456");
            until(() -> !Screens.loading());
            Screens.serverAt(nowhere());
            type(otp, "123456");
            until(() -> !Screens.loading());
        } finally {
            Screens.serverAt(api);
        }
        // Five digits are refused locally with a dialog, before any server call.
        type(otp, "12345");
        assertEquals("لطفا کد فعالسازی را وارد نمایید.", message());
        ShadowDialog.reset();
        String code = backend.lastSentCode("ali");
        // Chooses a six-digit code that surely differs from the one sent, so the server must
        // reject it.
        type(otp, code.equals("000000") ? "111111" : "000000");
        assertEquals("کد وارد شده صحیح نیست.", message());
        ShadowDialog.reset();
        type(otp, code);
        assertEquals("حساب شما با موفقیت فعال شد.", message());
        assertEquals(1, account().getInt("verify", 0));
        // The redirect dialog can only be left through its button, which opens Main.
        assertFalse(org.robolectric.Shadows.shadowOf(Screens.dialog()).isCancelable());
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(next(1000) instanceof MainActivity);
        assertTrue(otp.isFinishing());
    }

    @Test
    public void resendSendsANewCodeThatVerifies() throws IOException {
        OtpVerifyActivity otp = otpScreen();
        // Same error paths as in the OTP test, here for the resend call.
        String api = Screens.serverAt(backend.host() + "/missing/");
        try {
            otp.resendText.performClick();
            until(() -> !Screens.loading());
            Screens.serverAt(nowhere());
            otp.resendText.performClick();
            until(() -> !Screens.loading());
        } finally {
            Screens.serverAt(api);
        }
        // A failure that carries no message is taken as well.
        new DispatchCallback(21, otp).onFailure(null, new SocketTimeoutException());
        // The code ali received before the resend, to show that the resend issues a different one.
        String first = backend.lastSentCode("ali");
        otp.resendText.performClick();
        // The resend's confirmation dialog names the mobile number the code went to.
        assertTrue(message().contains("09121234567"));
        String second = backend.lastSentCode("ali");
        assertNotEquals(first, second);
        ShadowDialog.reset();
        type(otp, second);
        assertEquals("حساب شما با موفقیت فعال شد.", message());
    }

    @Test
    public void anSmsRetrievedBroadcastVerifiesTheCodeItHolds() {
        OtpVerifyActivity otp = otpScreen();
        // The first run of six digits is the code, even when more digits follow.
        otp.sendBroadcast(sms(0, "کد ورود شما " + backend.lastSentCode("ali") + "9 است"));
        assertEquals("حساب شما با موفقیت فعال شد.", message());
        assertEquals(1, account().getInt("verify", 0));
    }

    @Test
    public void anSmsWithoutSixDigitsOrWithAFailedStatusIsIgnored() {
        OtpVerifyActivity otp = otpScreen();
        // Five digits hold no code; a full code with status 15 is ignored because the retrieval
        // failed.
        otp.sendBroadcast(sms(0, "کد 12345 است"));
        otp.sendBroadcast(sms(15, "کد " + backend.lastSentCode("ali")));
        // A second of idle time would let a wrongly started verification finish, so no dialog and
        // verify still 0 show neither broadcast was used.
        Screens.idle(1000);
        assertNull(Screens.dialog());
        assertEquals(0, account().getInt("verify", -1));
    }

    @Test
    public void forgottenPasswordShowsTheServersAnswerAndLeadsBackToLogin() {
        Login login = Screens.start(Login.class);
        // registerText on Login opens Forget_password.
        login.registerText.performClick();
        Forget_password forget = (Forget_password) next(1000);
        String api = Screens.serverAt(backend.host() + "/missing/");
        try {
            forget.usernameInput.setText("sara");
            forget.submitButton.performClick();
            until(() -> !Screens.loading());
        } finally {
            Screens.serverAt(api);
        }
        // After an error reply the submit button is enabled again, so the user can retry.
        assertTrue(forget.submitButton.isEnabled());
        // A failure that carries no message is still shown.
        new DispatchCallback(20, forget).onFailure(null, new SocketTimeoutException());
        assertEquals("خطا در برقراری ارتباط با سرور", message());
        ShadowDialog.reset();
        forget.usernameInput.setText("nobody");
        forget.submitButton.performClick();
        // An unknown username shows the server's own message and leaves the button usable.
        assertEquals("کاربری با این نام کاربری یافت نشد.", message());
        assertTrue(forget.submitButton.isEnabled());
        ShadowDialog.reset();
        forget.usernameInput.setText("sara");
        forget.submitButton.performClick();
        // For a known user, the server's answer names the number the new password was sent to;
        // confirming it returns to Login.
        assertEquals("رمز عبور جدید به شماره 09351234567 پیامک شد.", message());
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(next(1000) instanceof Login);
    }

    @Test
    public void offlineLoginAndResendLeadToTheNoInternetScreenWhoseRetryGoesOnWhenOnline() {
        OtpVerifyActivity otp = otpScreen();
        // With the connection reported as down, resend and login open NoInternet instead of
        // calling the server.
        Screens.online(false);
        otp.resendText.performClick();
        assertTrue(next(1000) instanceof NoInternet);
        Login login = Screens.start(Login.class);
        login.loginButton.performClick();
        NoInternet noInternet = (NoInternet) next(1000);
        // Login finishes itself when it hands over to NoInternet.
        assertTrue(login.isFinishing());
        // The senyo button retries: while still offline it shows a dialog and keeps the screen
        // open; once online it goes on to Main.
        noInternet.findViewById(R.id.senyo).performClick();
        assertEquals("هنوز اتصال به اینترنت برقرار نیست", message());
        assertFalse(noInternet.isFinishing());
        Screens.online(true);
        noInternet.findViewById(R.id.senyo).performClick();
        assertTrue(next(1000) instanceof MainActivity);
    }

    @Test
    public void backOnLoginAsksBeforeItClosesTheApp() {
        Login login = Screens.start(Login.class);
        // Back does not close Login at once; the negative button keeps it open and the positive
        // one finishes it.
        login.onBackPressed();
        assertEquals("آیا می‌خواهید از برنامه خارج شوید؟", message());
        Screens.press(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(login.isFinishing());
        login.onBackPressed();
        message();
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertTrue(login.isFinishing());
    }

    private Activity splashWith(String token, int verify) {
        // Writes the session directly, then lets Splash route it and waits up to 5 s for the
        // screen it opens.
        account().edit().putString("token", token).putInt("verify", verify).commit();
        Screens.start(Splash.class);
        return next(5000);
    }

    @Test
    public void splashSendsAnUnverifiedSessionToTheOtpScreen() {
        // A session with verify 0 goes to the OTP screen even with a token the backend never
        // issued.
        assertTrue(splashWith("some-token", 0) instanceof OtpVerifyActivity);
    }

    @Test
    public void splashSendsARejectedTokenToLogin() {
        // With verify 1 the token is checked with the server; a refused one leads to Login.
        assertTrue(splashWith("stale-token", 1) instanceof Login);
    }

    @Test
    public void splashRoutesAValidSessionByTheIdentityCheckStatus() {
        // A real token for the admin: Splash sees the open identity check and opens it with status
        // none.
        Screens.login("admin", "admin12345");
        Activity next = splashWith(account().getString("token", ""), 1);
        assertTrue(next instanceof BiometricAuthActivity);
        assertEquals("none", next.getIntent().getStringExtra("status"));

        // A fresh login for sara replaces the stored token, and her approved check sends Splash to
        // Main.
        Screens.login("sara", "sara12345");
        assertTrue(splashWith(account().getString("token", ""), 1) instanceof MainActivity);
    }
}
