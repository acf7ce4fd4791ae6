/*
 * Drives the paid, recorded identity check end to end under Robolectric, against a local
 * BackendServer that setUp resets before every test. Each test signs the admin in through
 * Screens.login, which lands on BiometricAuthActivity, then clicks the screen's binding views and
 * waits with Screens.until for the shown card to change: request, then payment, upload, pending
 * and approved. Payment and approval are made by calling markPaid and approve on the backend.
 * Results are checked on the screen and through backend queries such as verification and
 * videoSize.
 */
package ir.gartario.app;

import static ir.gartario.app.Screens.message;
import static ir.gartario.app.Screens.next;
import static ir.gartario.app.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import backend.BackendServer;

import com.google.android.material.button.MaterialButton;

import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.Activity.FaceRecordActivity;
import ir.gartario.app.lib.ApiClient;
import ir.gartario.app.lib.ServerData;
import ir.gartario.app.payment.PaymentCallbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The paid, recorded identity check, against the backend stand-in (payment and review are the test's own calls). */
@RunWith(RobolectricTestRunner.class)
public class BiometricFlowTest {
    /**
     * Reassigned in every setUp, so each test talks to the same server with its data reset before
     * the test runs.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.backend();
        backend.reset();
    }

    /** Opens a verification request for the signed-in user through the app's own ApiService; gives its id. */
    static int request(String token) throws Exception {
        // The signed-in user's token goes in a Bearer header. execute() runs the call on the
        // calling thread, and the chained body().getData() expects a successful reply: with an
        // error status Retrofit's body() is null and this line throws.
        return ApiClient.getApiService().requestBiometric("Bearer " + token,
                new ServerData.BiometricRequest("0012345678", "1365/11/2")).execute().body().getData().getVerificationId();
    }

    /**
     * Checks only the view's own visibility flag; unlike isShown it ignores whether the parents
     * are visible.
     */
    private static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /** Signs the admin in (no identity check yet), which lands on the identity check, and submits the request form. */
    private static BiometricAuthActivity submitted() {
        // The cast holds because the admin has confirmed the SMS code but has no approved identity
        // check, so Login routes to this screen.
        BiometricAuthActivity screen = (BiometricAuthActivity) Screens.login("admin", "admin12345");
        until(() -> shown(screen.binding.requestCard));
        screen.binding.nationalCodeInput.setText("0012345678");
        // Clicking the birth date opens a date picker dialog; pressing its positive button accepts
        // the date it opens at, which the next assertion pins to 1370/05/15.
        screen.binding.birthDateInput.performClick();
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("1370/05/15", screen.binding.birthDateInput.getText().toString());
        screen.binding.submitRequestButton.performClick();
        // The payment card appears only after the server has accepted the request, so the returned
        // screen already holds a verificationId.
        until(() -> shown(screen.binding.paymentCard));
        return screen;
    }

    @Test
    public void aUserWithoutRequestSeesTheFormWhichRefusesAnEmptyNationalCode() {
        BiometricAuthActivity screen = (BiometricAuthActivity) Screens.login("admin", "admin12345");
        until(() -> shown(screen.binding.requestCard));
        // Before any request, neither the payment step nor the upload step may show.
        assertTrue(!shown(screen.binding.paymentCard) && !shown(screen.binding.uploadCard));
        assertEquals("کد ملی", String.valueOf(screen.binding.nationalCodeInput.getHint()));
        assertEquals("تاریخ تولد", String.valueOf(screen.binding.birthDateInput.getHint()));
        // The birth date is filled and the national code is left empty, so only the national code
        // check can refuse the form.
        screen.binding.birthDateInput.setText("1365/11/2");
        screen.binding.submitRequestButton.performClick();
        assertEquals("لطفاً کد ملی معتبر ۱۰ رقمی وارد نمایید.", String.valueOf(screen.binding.nationalCodeLayout.getError()));
        // Half a second of idle time would let a wrongly sent request reach the server, so a null
        // verification afterwards shows that nothing was sent.
        Screens.idle(500);
        assertNull(backend.verification("admin"));
    }

    @Test
    public void aRequestIsPaidRecordedUploadedInChunksReviewedAndApproved() {
        BiometricAuthActivity screen = submitted();
        // Submitting opens the payment gateway in a browser with ACTION_VIEW. Its URL is the
        // backend host plus /pay/ plus the id; for id 7 that is host/pay/7.
        Intent gateway = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, gateway.getAction());
        assertEquals(backend.host() + "/pay/" + screen.verificationId, String.valueOf(gateway.getData()));
        assertTrue(screen.binding.payableAmountText.getText().toString().contains("500,000"));
        // The amount label must appear exactly once among all texts on the screen.
        assertEquals(1, Screens.texts(screen).stream().filter(t -> t.contains("مبلغ")).count());

        // Unpaid: the replies of two 3 s polls (each brings the payment link back) leave the payment step as it is.
        for (int poll = 0; poll < 2; poll++) {
            // Each poll reply sets paymentUrl again, so clearing it and waiting for it to come
            // back detects one finished poll; two rounds cover two polls while the request is
            // unpaid.
            screen.paymentUrl = null;
            until(() -> screen.paymentUrl != null);
        }
        assertTrue(shown(screen.binding.paymentCard) && !shown(screen.binding.uploadCard));
        // Once the backend reports the request as paid, the next poll replaces the payment step
        // with the text to read aloud, which must contain the expected phrase.
        backend.markPaid(screen.verificationId);
        until(() -> screen.binding.speechText.isShown() && screen.binding.speechText.getText().toString().contains("مدیر سامانه"));
        assertTrue(Screens.texts(screen).contains("متن را با صدای بلند بخوانید."));
        assertTrue(!shown(screen.binding.paymentCard));
        // Clears the dialogs recorded so far, so later message checks see only dialogs shown from
        // here on.
        ShadowDialog.reset();

        // Both permissions are granted before the click, so the record button goes straight to the
        // camera screen instead of asking for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
        screen.binding.recordButton.performClick();
        // The launch intent is kept so the camera's result can be handed back to this screen later
        // with receiveResult.
        ShadowActivity.IntentForResult launch = shadowOf(screen).getNextStartedActivityForResult();
        FaceRecordActivity camera = (FaceRecordActivity) next(1000);
        // The camera screen must show the same text as the screen that opened it.
        assertEquals(screen.binding.speechText.getText().toString(), String.valueOf(((android.widget.TextView) camera.binding.speechText).getText()));
        // Waits until the camera has set up its videoCapture, so the record press has a capture to
        // start.
        until(() -> camera.videoCapture != null);
        MaterialButton record = (MaterialButton) camera.binding.recordButton;
        record.performClick();
        // isProcessing turning true marks a started recording; the 3000 ms idle gives the
        // recording its length before the second press stops it.
        until(() -> camera.isProcessing);
        Screens.idle(3000);
        record.performClick();
        // Stopping the recording finishes the camera screen with RESULT_OK and a result intent.
        until(camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // Robolectric does not deliver activity results by itself, so the camera's result is
        // passed to the waiting screen by hand; this sets currentVideoFile.
        shadowOf(screen).receiveResult(launch.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        long size = screen.currentVideoFile.length();
        // More than 1 MiB (1048576 bytes) forces the upload into several chunks; a 1.5 MiB file,
        // for example, is sent as two.
        assertTrue(size > 1048576);

        // The success dialog must appear before the screen moves on to the pending-review card.
        screen.binding.sendVideoButton.performClick();
        assertEquals("ویدیوی شما با موفقیت آپلود شد.", message());
        until(() -> shown(screen.binding.pendingAdminCard));
        // Every 1 MiB chunk reached the server: the merged video is the recording.
        assertEquals(size, backend.videoSize("admin"));

        backend.approve(screen.verificationId);
        // Moves the clock 31 s ahead so that a timed status check runs and picks up the approval
        // made on the backend.
        Screens.idle(31000);
        until(() -> shown(screen.binding.approvedCard));
        assertTrue(screen.binding.verifiedDateText.getText().toString().startsWith("تاریخ تایید: "));
    }

    @Test
    public void cancelAsksThenReturnsToTheStartState() {
        BiometricAuthActivity screen = submitted();
        // The first cancel is declined with the negative button, and the request must then still
        // exist on the server.
        screen.binding.cancelRequestButton.performClick();
        assertEquals("آیا مطمئن هستید که می\u200cخواهید درخواست خود را لغو کنید؟", message());
        Screens.press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(backend.verification("admin") != null);
        screen.binding.cancelRequestButton.performClick();
        // Only waits for the confirmation dialog; its text was already checked above.
        message();
        Screens.press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("درخواست احراز هویت لغو شد.", message());
        // After a confirmed cancel, the screen returns to the empty request form and the server
        // holds no verification for the admin.
        until(() -> shown(screen.binding.requestCard));
        assertNull(backend.verification("admin"));
    }

    @Test
    public void thePaymentDeepLinkOpensTheScreenForThatVerification() {
        BiometricAuthActivity screen = submitted();
        int id = screen.verificationId;
        // Marked as paid before the deep link arrives, so the refresh the link starts finds a paid
        // request and shows the upload step.
        backend.markPaid(id);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("gartario://payment?verification_id=" + id + "&status=OK"));
        // PaymentCallbackActivity only hands the link on: it finishes at once and opens
        // BiometricAuthActivity with the verification_id extra taken from the query.
        Activity callback = Screens.start(PaymentCallbackActivity.class, link);
        assertTrue(callback.isFinishing());
        BiometricAuthActivity returned = (BiometricAuthActivity) next(1000);
        assertEquals(id, returned.getIntent().getIntExtra("verification_id", -1));
        assertEquals("در حال بررسی و به\u200cروزرسانی پرداخت...", ShadowToast.getTextOfLatestToast());
        until(() -> shown(returned.binding.uploadCard));
    }

    @Test
    public void anExpiredSessionClosesTheScreen() {
        // A token the server never issued is written straight into the account preferences, so the
        // screen's first call is refused and the screen closes with the expired-session toast.
        RuntimeEnvironment.getApplication().getSharedPreferences("account", 0).edit().putString("token", "stale").commit();
        BiometricAuthActivity screen = Screens.start(BiometricAuthActivity.class);
        until(screen::isFinishing);
        assertEquals("نشست شما منقضی شده است.", ShadowToast.getTextOfLatestToast());
    }
}
