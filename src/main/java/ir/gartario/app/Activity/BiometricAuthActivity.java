/*
 * Drives a multi-step biometric identity check screen. It reads the saved token, asks the server
 * for the user's verification status, and uses applyStatus to show one of five cards: request,
 * payment, upload, under review or approved. Payment happens in an external browser, and its
 * result comes back either through a callback intent handled by handleIntent or through a 3-second
 * poll started by startPolling. An under-review status schedules a separate 30-second poll. The
 * recorded video goes out through uploadChunk in 1 MB pieces, and once the index reaches the total
 * a merge request is sent; both pollers share one main-thread handler and are cleared whenever a
 * new status is applied and in onDestroy.
 */
package ir.gartario.app.Activity;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.biometric.BiometricAuthCallback;
import app.biometric.BiometricAuthClickListener;
import app.biometric.BiometricFetchCallback;
import app.biometric.BiometricPollRunnable;
import app.biometric.BiometricSubmitCallback;
import app.biometric.ChunkUploadCallback;

import androidx.viewbinding.ViewBindings;
import ir.gartario.app.DialogHelper;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import okhttp3.MediaType;
import common.TextConcat;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import databinding.ActivityBiometricAuthBinding;

import app.media.LoadingDialog;

import androidx.core.content.res.ResourcesCompat;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ir.gartario.app.R;
import ir.gartario.app.lib.ApiClient;
import ir.gartario.app.lib.ApiService;
import ir.gartario.app.lib.ServerData;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Locale;
import java.util.regex.Pattern;

import util.NetworkUtils;

import app.ui.sheet.AlertDialogBuilder;

import tasks.DelayedStep;

/**
 * Listener and callback objects are built with this activity plus an integer selector. The public
 * fields and the static applyStatus are the state they share with the methods here.
 */
public class BiometricAuthActivity extends AppCompatActivity {

    public static final int INITIAL_STATE = 0;

    public ActivityBiometricAuthBinding binding;
    /**
     * Opened in onCreate from the "account" preferences; isTestAccount reads it and returns false
     * while it is still null.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate. A missing value becomes an empty string, and every request is then
     * sent with "Bearer " followed by nothing.
     */
    public String token;
    public LoadingDialog progressDialog;
    public Typeface typeface;
    /**
     * Non-null only while a payment poll is scheduled; startPolling relies on that to avoid
     * queuing a second one.
     */
    public BiometricPollRunnable pollingRunnable; // For 3s payment gateway polling
    /**
     * Created only in the pending_admin branch of applyStatus and cleared there and in onDestroy,
     * so at most one 30-second poll is scheduled from this class.
     */
    public BiometricPollRunnable adminPollingRunnable; // For 30s admin approval polling
    /**
     * Obtained from ApiClient when the activity object is constructed; every request in this class
     * goes through this one service.
     */
    public final ApiService apiService = ApiClient.getApiService();
    /**
     * Server-side id of the current request. It is set from each status response and from a
     * positive "verification_id" intent extra, and payment checks, speech fetches and the
     * post-payment poll depend on it.
     */
    public Integer verificationId = null;
    /**
     * Kept across status refreshes because applyStatus only overwrites it with a non-empty URL, so
     * a later response without a link does not erase the one already known.
     */
    public String paymentUrl = null;
    public File currentVideoFile = null;
    /**
     * Set to true in handleIntent when a success callback intent is seen; nothing in this class
     * sets it back to false.
     */
    public boolean paymentCallbackHandled = false;

    // Main-thread handler used for the status polling
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Registered during field initialization, before onCreate, as the AndroidX result API requires
     * registration before the activity reaches STARTED. The same callback class serves both
     * launchers, told apart by the selector 0 or 2.
     */
    public final ActivityResultLauncher permissionLauncher = (ActivityResultLauncher) registerForActivityResult(
            new RequestMultiplePermissions(),
            new BiometricAuthCallback(this, 0)
    );

    /**
     * Launched by launchFaceRecord with the speech text; the recording result is delivered to
     * BiometricAuthCallback with selector 2.
     */
    public final ActivityResultLauncher faceRecordLauncher = (ActivityResultLauncher) registerForActivityResult(
            new StartActivityForResult(),
            new BiometricAuthCallback(this, 2)
    );

    /**
     * Initializes the activity, setting up UI components, shared preferences,
     * and fetching the initial biometric status.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout is inflated without a parent, and every view the binding needs is looked up
        // by id before the binding is built.
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_biometric_auth, null, false);

        // Bind every required view; the first missing one is reported below
        int id;
        // Each lookup stores its id in id before the null check, so a break leaves id pointing at
        // the first missing view. The code after the block turns that id into an exception naming
        // the resource.
        missingId:
        {
            id = R.id.btnCancelRequest;
            MaterialButton cancelRequestButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (cancelRequestButton == null)
                break missingId;
            id = R.id.btnGoHome;
            MaterialButton goHomeButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (goHomeButton == null)
                break missingId;
            id = R.id.btnPay;
            MaterialButton payButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (payButton == null)
                break missingId;
            id = R.id.btnRecordVideo;
            MaterialButton recordButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (recordButton == null)
                break missingId;
            id = R.id.btnRefreshStatus;
            MaterialButton refreshStatusButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (refreshStatusButton == null)
                break missingId;
            id = R.id.btnSendVideo;
            MaterialButton sendVideoButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (sendVideoButton == null)
                break missingId;
            id = R.id.btnSubmitRequest;
            MaterialButton submitRequestButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (submitRequestButton == null)
                break missingId;
            id = R.id.cardPayment;
            MaterialCardView paymentCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (paymentCard == null)
                break missingId;
            id = R.id.cardRequest;
            MaterialCardView requestCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (requestCard == null)
                break missingId;
            id = R.id.cardStatusApproved;
            MaterialCardView approvedCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (approvedCard == null)
                break missingId;
            id = R.id.cardStatusPending;
            MaterialCardView pendingAdminCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (pendingAdminCard == null)
                break missingId;
            id = R.id.cardUpload;
            MaterialCardView uploadCard = (MaterialCardView) ViewBindings.findChildViewById(view, id);
            if (uploadCard == null)
                break missingId;
            id = R.id.etBirthDate;
            TextInputEditText birthDateInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (birthDateInput == null)
                break missingId;
            id = R.id.etNationalCode;
            TextInputEditText nationalCodeInput = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (nationalCodeInput == null)
                break missingId;
            id = R.id.toolbar;
            // The toolbar, the three step containers and several labels are only checked for
            // presence and not passed to the binding; a layout without them still fails here.
            if ((RelativeLayout) ViewBindings.findChildViewById(view, id) == null)
                break missingId;
            id = R.id.iv_back;
            ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
            if (backButton == null)
                break missingId;
            id = R.id.layoutInstructions;
            LinearLayout instructionsContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (instructionsContainer == null)
                break missingId;
            id = R.id.layoutRejection;
            LinearLayout rejectionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (rejectionLayout == null)
                break missingId;
            id = R.id.layoutVideo;
            LinearLayout videoContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (videoContainer == null)
                break missingId;
            id = R.id.progressUpload;
            ProgressBar uploadProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (uploadProgressBar == null)
                break missingId;
            id = R.id.step1;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null)
                break missingId;
            id = R.id.step2;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null)
                break missingId;
            id = R.id.step3;
            if ((LinearLayout) ViewBindings.findChildViewById(view, id) == null)
                break missingId;
            id = R.id.tilBirthDate;
            TextInputLayout birthDateLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (birthDateLayout == null)
                break missingId;
            id = R.id.tilNationalCode;
            TextInputLayout nationalCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (nationalCodeLayout == null)
                break missingId;
            id = R.id.tvAdminNote;
            TextView adminNoteText = (TextView) ViewBindings.findChildViewById(view, id);
            if (adminNoteText == null)
                break missingId;
            id = R.id.tvAdminNoteLabel;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null)
                break missingId;
            id = R.id.tvAmountLabel;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null)
                break missingId;
            id = R.id.tvAmount;
            TextView payableAmountText = (TextView) ViewBindings.findChildViewById(view, id);
            if (payableAmountText == null)
                break missingId;
            id = R.id.tvPaymentTitle;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null)
                break missingId;
            id = R.id.tvProgressStatus;
            TextView uploadProgressText = (TextView) ViewBindings.findChildViewById(view, id);
            if (uploadProgressText == null)
                break missingId;
            id = R.id.tvSpeechText;
            TextView speechText = (TextView) ViewBindings.findChildViewById(view, id);
            if (speechText == null)
                break missingId;
            id = R.id.tvStep1;
            TextView stepOneText = (TextView) ViewBindings.findChildViewById(view, id);
            if (stepOneText == null)
                break missingId;
            id = R.id.tvStep2;
            TextView stepTwoText = (TextView) ViewBindings.findChildViewById(view, id);
            if (stepTwoText == null)
                break missingId;
            id = R.id.tvStep3;
            TextView stepThreeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (stepThreeText == null)
                break missingId;
            id = R.id.tvSubmittedAt;
            TextView submittedAtText = (TextView) ViewBindings.findChildViewById(view, id);
            if (submittedAtText == null)
                break missingId;
            id = R.id.tvVerificationCost;
            TextView costText = (TextView) ViewBindings.findChildViewById(view, id);
            if (costText == null)
                break missingId;
            id = R.id.tvVerifiedDate;
            TextView verifiedDateText = (TextView) ViewBindings.findChildViewById(view, id);
            if (verifiedDateText == null)
                break missingId;
            id = R.id.tvVideoInfo;
            TextView fileNameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (fileNameText == null)
                break missingId;

            // The layout's top element must be a ScrollView, or this cast throws
            // ClassCastException.
            ScrollView root = (ScrollView) view;
            binding = new ActivityBiometricAuthBinding(root, cancelRequestButton, goHomeButton, payButton,
                    recordButton, refreshStatusButton, sendVideoButton, submitRequestButton, paymentCard, requestCard, approvedCard,
                    pendingAdminCard, uploadCard, birthDateInput, nationalCodeInput, backButton, instructionsContainer, rejectionLayout,
                    videoContainer, uploadProgressBar, birthDateLayout, nationalCodeLayout, adminNoteText,
                    payableAmountText, uploadProgressText, speechText, stepOneText, stepTwoText, stepThreeText,
                    submittedAtText, costText, verifiedDateText, fileNameText);
            setContentView(root);

            if (getSupportActionBar() != null) {
                getSupportActionBar().hide(); // Hides the default ActionBar
            }
            // The "account" preferences provide the token here and the phone fields that
            // isTestAccount compares.
            sharedPreferences = getSharedPreferences("account", MODE_PRIVATE);
            token = sharedPreferences.getString("token", "");
            // Created before fetchBiometricStatus runs, because that method shows the dialog
            // immediately.
            progressDialog = new LoadingDialog(this, 20);

            typeface = ResourcesCompat.getFont(this, R.font.vazirmatn);

            // Each control gets its own BiometricAuthClickListener, distinguished only by the
            // integer selector; the selectors 0 through 8 each appear once here.
            binding.backButton.setOnClickListener(new BiometricAuthClickListener(this, 1));
            binding.goHomeButton.setOnClickListener(new BiometricAuthClickListener(this, 2));
            binding.birthDateInput.setOnClickListener(new BiometricAuthClickListener(this, 3));
            binding.submitRequestButton.setOnClickListener(new BiometricAuthClickListener(this, 4));
            binding.payButton.setOnClickListener(new BiometricAuthClickListener(this, 5));
            binding.cancelRequestButton.setOnClickListener(new BiometricAuthClickListener(this, 6));
            binding.recordButton.setOnClickListener(new BiometricAuthClickListener(this, 7));
            binding.sendVideoButton.setOnClickListener(new BiometricAuthClickListener(this, 8));
            binding.refreshStatusButton.setOnClickListener(new BiometricAuthClickListener(this, 0));

            // Without a network the user is sent to the NoInternet screen and this activity
            // finishes before handleIntent runs, so payment extras in the launching intent are not
            // processed in that case.
            if (NetworkUtils.isNetworkAvailable(this)) {
                fetchBiometricStatus();
            } else {
                startActivity(new Intent(BiometricAuthActivity.this, NoInternet.class));
                finish();
                return;
            }
            // Runs after the status request has been queued, so a payment callback intent can add
            // a second status fetch or a payment check alongside it.
            handleIntent(getIntent());
            return;
        }
        // Reached only by a break from the block above; getResourceName turns the stored id into
        // its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Shows the section that matches the given biometric status.
     */
    public static void applyStatus(BiometricAuthActivity activity, ServerData.BiometricStatusData data) {
        // Network callbacks may arrive after the screen has closed. onDestroy nulls binding, so
        // this guard keeps a late response from touching released views.
        if (activity.isFinishing() || activity.isDestroyed() || activity.binding == null)
            return;

        // Both pollers are cancelled first, and only the pending_admin and pending_payment
        // branches below schedule one again, so every other status ends all polling.
        activity.stopPolling();
        if (activity.adminPollingRunnable != null) {
            activity.handler.removeCallbacks(activity.adminPollingRunnable);
            activity.adminPollingRunnable = null;
        }

        // Hide all sections before showing the one for the current state
        activity.binding.approvedCard.setVisibility(View.GONE);
        activity.binding.pendingAdminCard.setVisibility(View.GONE);
        activity.binding.requestCard.setVisibility(View.GONE);
        activity.binding.paymentCard.setVisibility(View.GONE);
        activity.binding.uploadCard.setVisibility(View.GONE);

        // A null status is treated as "none", which reaches the default branch. For example, a
        // user with no request sees the request card with only step one highlighted.
        String status = data.getStatus() != null ? data.getStatus() : "none";
        // Overwritten on every call with whatever the response carries, replacing any id taken
        // earlier from an intent extra.
        activity.verificationId = data.getVerificationId();

        // Store payment URL if available
        if (data.getPaymentUrl() != null && !data.getPaymentUrl().isEmpty()) {
            activity.paymentUrl = data.getPaymentUrl();
        }

        // TEST ACCOUNT: always goes straight to pending_upload here
        if (activity.isTestAccount()) {
            // Both the data object and the local variable are changed, so later readers of data
            // see the forced status too. Whatever the server reports, the test account lands in
            // the upload branch.
            data.setStatus("pending_upload");
            status = "pending_upload";
        }

        // Update status colors
        activity.updateStatusColors(status);

        // Update cost section
        if (data.getVerificationCost() > 0L) {
            // Only written when the cost is positive; with a zero or negative cost, both texts
            // keep what they showed before. Locale.US with %,d groups digits with commas
            // regardless of the device locale, so 1500000 becomes 1,500,000.
            String costMsg = String.format(Locale.US, "هزینه احراز هویت: %,d ریال",
                    data.getVerificationCost());
            activity.binding.costText.setText(costMsg);
            activity.binding.payableAmountText.setText(String.format(Locale.US, "مبلغ قابل پرداخت: %,d ریال", data.getVerificationCost()));
        }

        // --- SECTION FOR THE CURRENT STATUS ---
        switch (status) {
            // Status strings must match the server's values exactly; any unknown value falls to
            // the default branch and is shown as the start state.
            case "approved": // Verified
                activity.binding.approvedCard.setVisibility(View.VISIBLE);
                // The text prefers getVerificationDate and falls back to getVerifiedAt, but it is
                // only updated when getVerifiedAt is non-null.
                if (data.getVerifiedAt() != null) {
                    activity.binding.verifiedDateText
                            .setText("تاریخ تایید: " + (data.getVerificationDate() != null
                                    ? data.getVerificationDate() : data.getVerifiedAt()));
                }
                break;
            case "pending_admin": // Under Review (Video Uploaded)
                activity.binding.pendingAdminCard.setVisibility(View.VISIBLE);
                if (data.getSubmittedAt() != null) {
                    activity.binding.submittedAtText.setText("زمان ارسال: " + data.getSubmittedAt());
                }
                // Start "Under Review" polling if not already started
                if (activity.adminPollingRunnable == null) {
                    // adminPollingRunnable was set to null at the top of this method, so this
                    // check passes on every pending_admin response, and each one schedules a fresh
                    // run 30 seconds later.
                    activity.adminPollingRunnable = new BiometricPollRunnable(activity, 1);
                    activity.handler.postDelayed(activity.adminPollingRunnable, 30 * 1000);
                }
                break;
            case "pending_payment": // Payment Needed
                activity.binding.paymentCard.setVisibility(View.VISIBLE);

                // Only check API for payment URL if we don't have it locally
                if (activity.paymentUrl == null && activity.verificationId != null) {
                    activity.checkPaymentStatus(activity.verificationId);
                }

                // The 3-second poll starts whether or not the payment check above was queued.
                activity.startPolling();
                break;
            case "pending_upload": // Must Upload
                activity.binding.uploadCard.setVisibility(View.VISIBLE);

                // --- TUTORIAL ACCOUNT AUTOMATION ---
                if (activity.isTestAccount()) {
                    // For the test account this fixed sentence is shown before, and independently
                    // of, the fetchSpeechText request below.
                    activity.binding.speechText
                            .setText("من کارشناس بررسی برنامه با کد ملی 0012345678 در تاریخ امروز درخواست احراز هویت بیومتریک را بررسی و تایید می\u200cکنم.");
                }

                // Without a verification id no speech text is requested, and the upload card keeps
                // whatever text it had.
                if (activity.verificationId != null) {
                    activity.fetchSpeechText(activity.verificationId);
                }
                break;
            case "rejected": // Failed
                // A rejected request reuses the request card and adds the rejection area with the
                // admin note, or a fixed fallback when the note is null; the default branch hides
                // that area again.
                activity.binding.requestCard.setVisibility(View.VISIBLE);
                activity.binding.rejectionLayout.setVisibility(View.VISIBLE);
                activity.binding.adminNoteText.setText(data.getAdminNote() != null
                        ? data.getAdminNote()
                        : "علت اعلام نشده است.");
                break;
            case "none": // Initial / Start
            default:
                activity.binding.requestCard.setVisibility(View.VISIBLE);
                activity.binding.rejectionLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Updates the colors of status boxes based on the current verification step.
     */
    public final void updateStatusColors(String status) {
        // applyStatus has already turned null into "none" before calling this. A status outside
        // the known values matches no branch and leaves all three steps grey.
        if (binding == null)
            return;

        // Reset all to grey
        binding.stepOneText.setBackgroundResource(R.drawable.step_bg_inactive);
        binding.stepOneText.setTextColor(getColor(R.color.step_inactive_text));
        binding.stepTwoText.setBackgroundResource(R.drawable.step_bg_inactive);
        binding.stepTwoText.setTextColor(getColor(R.color.step_inactive_text));
        binding.stepThreeText.setBackgroundResource(R.drawable.step_bg_inactive);
        binding.stepThreeText.setTextColor(getColor(R.color.step_inactive_text));

        // Highlighting is cumulative: step one for none and rejected, steps one and two for
        // pending_payment, and all three for pending_upload, pending_admin and approved.
        if ("none".equals(status) || "rejected".equals(status)) {
            binding.stepOneText.setBackgroundResource(R.drawable.step_bg_active);
            binding.stepOneText.setTextColor(Color.WHITE);
            return;
        }

        if ("pending_payment".equals(status)) {
            binding.stepOneText.setBackgroundResource(R.drawable.step_bg_active);
            binding.stepOneText.setTextColor(Color.WHITE);
            binding.stepTwoText.setBackgroundResource(R.drawable.step_bg_active);
            binding.stepTwoText.setTextColor(Color.WHITE);
            return;
        }

        if ("pending_upload".equals(status) || "pending_admin".equals(status) || "approved".equals(status)) {
            // Step 1 is always complete if we reached here
            binding.stepOneText.setBackgroundResource(R.drawable.step_bg_active);
            binding.stepOneText.setTextColor(Color.WHITE);

            // Payment complete if pending_upload, pending_admin, or approved
            binding.stepTwoText.setBackgroundResource(R.drawable.step_bg_active);
            binding.stepTwoText.setTextColor(Color.WHITE);

            // The verification step is highlighted as well
            binding.stepThreeText.setBackgroundResource(R.drawable.step_bg_active);
            binding.stepThreeText.setTextColor(Color.WHITE);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent calls see the payment callback
        // extras rather than the original launch intent.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Automatically check payment status when returning to the activity
        Log.d("BiometricAuthActivity", "onResume: auto-checking payment status...");
        // Re-checks only while the payment card is visible, so returning from the external browser
        // triggers a payment check even when no callback intent arrives.
        if (verificationId != null && binding.paymentCard.getVisibility() == View.VISIBLE) {
            checkPaymentStatus(verificationId);
        }
    }

    /**
     * Checks the payment status via the API.
     */
    public final void checkPaymentStatus(int verificationId) {
        // The response goes to an AlertDialogBuilder callback built with the id and this activity;
        // this method neither shows nor changes anything directly.
        String authHeader = "Bearer " + token;
        // enqueue returns at once and the callback runs later, so code after a call to this method
        // cannot rely on the payment result.
        apiService.getPaymentStatus(authHeader, verificationId).enqueue(new AlertDialogBuilder(verificationId, this));
    }

    /**
     * Handles the payment callback extras of the given intent.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null)
            return;

        // Success is recognised either by a boolean flag or by a "payment_status" text compared
        // ignoring case, so "SUCCESS" also counts. An intent with neither a success nor a failure
        // marker changes nothing except, possibly, the id.
        boolean isPaymentSuccess = intent.getBooleanExtra("from_payment_callback", false);
        boolean isPaymentCancelled = intent.getBooleanExtra("show_cancel_message", false);
        String paymentStatus = intent.getStringExtra("payment_status");
        int vId = intent.getIntExtra("verification_id", -1);

        // The extra defaults to -1, so only a positive id replaces the one already held; 0 is
        // ignored as well.
        if (vId > 0) {
            this.verificationId = vId;
        }

        if ("success".equalsIgnoreCase(paymentStatus) || isPaymentSuccess) {
            this.paymentCallbackHandled = true;
            Toast.makeText(this, "در حال بررسی و به\u200cروزرسانی پرداخت...", Toast.LENGTH_SHORT).show();
            // With an id, the payment is checked and the 3-second poll is started without a full
            // status fetch. Without an id, the full status fetch decides which card to show.
            if (verificationId != null && verificationId > 0) {
                checkPaymentStatus(verificationId);
                startPolling();
            } else {
                fetchBiometricStatus();
            }
        } else if ("failed".equalsIgnoreCase(paymentStatus) || isPaymentCancelled) {
            // A failed or cancelled payment only shows a toast and refreshes the status; the
            // payment card returns if the server still reports pending_payment.
            Toast.makeText(this, "پرداخت لغو شد یا ناموفق بود.", Toast.LENGTH_SHORT).show();
            fetchBiometricStatus();
        }
    }

    /**
     * Fetches the current biometric status of the user from the API.
     */
    public final void fetchBiometricStatus() {
        // The loading dialog is shown before the request, and this method does not hide it.
        progressDialog.show();
        progressDialog.setMessage("در حال دریافت وضعیت...");

        Log.d("BiometricAuthActivity", "Fetching biometric status");
        String authHeader = "Bearer " + token;
        // The response is handled asynchronously by BiometricFetchCallback with selector 1, while
        // the speech-text request uses selector 3.
        apiService.getBiometricStatus(authHeader).enqueue(new BiometricFetchCallback(this, 1));
    }

    /**
     * Fetches the speech text for biometric verification from the API.
     */
    public final void fetchSpeechText(int verificationId) {
        // Uses the same loading dialog as the status fetch. When called from applyStatus while
        // that dialog is open, only the message changes.
        progressDialog.show();
        progressDialog.setMessage("در حال دریافت متن گفتاری...");

        String authHeader = "Bearer " + token;
        apiService.getSpeechText(authHeader, verificationId).enqueue(new BiometricFetchCallback(this, 3));
    }

    // --- UTILITIES ---

    public final boolean isTestAccount() {
        // Returns false before onCreate has opened the preferences.
        if (sharedPreferences == null)
            return false;
        String stored = sharedPreferences.getString("mobile", "");
        String cached = sharedPreferences.getString("cached_phone", "");
        String user = sharedPreferences.getString("username", "");

        // Unified Test Mobile Number
        String testMobile = "09000000000";

        // A match in any of the three stored fields switches on test mode. The comparison ignores
        // case, and missing fields read as empty strings, which never match.
        return testMobile.equalsIgnoreCase(stored) || testMobile.equalsIgnoreCase(cached) ||
                testMobile.equalsIgnoreCase(user);
    }

    public final void startPolling() {
        // Keeps one payment poll at a time. Repeated calls from handleIntent, openPaymentUrl and
        // applyStatus do nothing while one is scheduled, until stopPolling clears the field.
        if (pollingRunnable != null)
            return;
        pollingRunnable = new BiometricPollRunnable(this, 0);
        // Only the first run is posted here; whether it repeats is decided inside
        // BiometricPollRunnable.
        handler.postDelayed(pollingRunnable, 3000); // 3 seconds
    }

    public final void stopPolling() {
        // removeCallbacks drops the pending run, and nulling the field lets startPolling schedule
        // a new one.
        if (pollingRunnable != null) {
            handler.removeCallbacks(pollingRunnable);
            pollingRunnable = null;
        }
    }

    public final void showError(String message) {
        // Does nothing once the activity is finishing or the binding is gone, so a late upload
        // error shows no dialog.
        if (isFinishing() || isDestroyed() || binding == null)
            return;
        // Re-enable buttons on error to prevent being stuck in disabled state
        binding.sendVideoButton.setEnabled(true);
        binding.recordButton.setEnabled(true);
        // The dialog title is the same fixed text for every message passed in.
        DialogHelper.showMessage(this, "خطا در ارسال", message, null, null);
    }

    public final void uploadChunk(File videoFile, int verificationId, int chunkIndex, int totalChunks) {
        // Sends one chunk per call. chunkIndex counts from 0 and totalChunks comes from the
        // caller, so the count must agree with the file length and the 1 MB size used below.
        if (isFinishing() || isDestroyed() || binding == null)
            return;

        // Once the index reaches the total, no file data is read and the call becomes the
        // completion step; with totalChunks of 0 this happens on the first call.
        if (chunkIndex >= totalChunks) {
            if (isFinishing() || isDestroyed() || binding == null)
                return;

            // Final step: all chunks have been sent
            binding.uploadProgressText.setText("در حال نهایی\u200cسازی و ترکیب فایل...");

            // For the test account no merge request is sent. DelayedStep is posted on the
            // main looper after 3.5 s while the loading dialog is showing.
            if (isTestAccount()) {
                progressDialog.show();
                progressDialog.setMessage("در حال بررسی هوش مصنوعی و تطبیق چهره...");
                // Uses a new main-looper handler instead of the shared handler field, so
                // stopPolling and onDestroy do not remove this DelayedStep run.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedStep(9, this), 3500);
                return;
            }

            // Merge chunks on server
            ServerData.MergeChunksRequest mergeBody = new ServerData.MergeChunksRequest(verificationId, totalChunks);
            String authHeader = "Bearer " + token;
            // The merge request carries the id and the chunk count, and its reply is handled by
            // BiometricSubmitCallback with selector 0.
            apiService.mergeChunks(authHeader, mergeBody).enqueue(new BiometricSubmitCallback(this, 0));
            return;
        }

        // Chunks are 1 MB each; the last one holds the remainder
        long chunkSize = 1048576;
        // chunkSize is a long, so the offset is computed in long arithmetic. For a 2,621,440-byte
        // file in 3 chunks, chunk 2 starts at 2,097,152 and ends at min(3,145,728, 2,621,440),
        // giving 524,288 bytes; chunks 0 and 1 read a full 1,048,576 bytes each.
        long start = chunkIndex * chunkSize;
        int length = (int) (Math.min((chunkIndex + 1) * chunkSize, videoFile.length()) - start);
        // The whole chunk is held in memory, at most 1 MB per call.
        byte[] data = new byte[length];

        // The file is reopened for each chunk and closed by try-with-resources. readFully throws
        // EOFException, a kind of IOException, if fewer bytes remain than expected.
        try (RandomAccessFile raf = new RandomAccessFile(videoFile, "r")) {
            raf.seek(start);
            raf.readFully(data);
        } catch (IOException e) {
            // On a read error nothing is sent and no later chunk is attempted; showError
            // re-enables the buttons.
            Log.e("BiometricAuthActivity", "Error reading video chunk", e);
            showError("خطا در خواندن فایل ویدیو.");
            return;
        }

        // Build the multipart request parts
        RequestBody reqFile = RequestBody.create(MediaType.parse("application/octet-stream"), data);
        // Each chunk is sent under the form field "chunk" with a file name built from its index,
        // such as chunk_0, alongside plain-text parts for the id, index, total and original file
        // name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("chunk", "chunk_" + chunkIndex, reqFile);

        RequestBody rbVerifId = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(verificationId));
        RequestBody rbChunkIdx = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(chunkIndex));
        RequestBody rbTotalChunks = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(totalChunks));
        RequestBody rbOriginalName = RequestBody.create(MediaType.parse("text/plain"), videoFile.getName());

        // Update progress UI
        int percent = (int) ((chunkIndex + 1) * 100.0 / totalChunks);
        // Counts the chunk being sent as already done. With 3 chunks, index 0 shows 33% (100/3
        // truncated) and index 2 shows 100%, before that request has finished.
        binding.uploadProgressBar.setProgress(percent);
        // TextConcat.concat receives the percent, the one-based chunk number and three fixed text
        // fragments; the total and a closing parenthesis are appended to its result.
        binding.uploadProgressText.setText(TextConcat.concat(percent, chunkIndex + 1, "در حال ارسال... ",
                "\u066a (تکه ", " از ").append(totalChunks).append(")").toString());

        String authHeader = "Bearer " + token;
        // ChunkUploadCallback receives the file, id, index and total. uploadChunk itself never
        // loops, so any further chunk has to be started from that callback.
        apiService.uploadChunk(authHeader, rbVerifId, body, rbChunkIdx, rbTotalChunks, rbOriginalName)
                .enqueue(new ChunkUploadCallback(this, videoFile, verificationId, chunkIndex, totalChunks));
    }

    public final void launchFaceRecord() {
        Intent intent = new Intent(this, FaceRecordActivity.class);
        // Passes the on-screen speech text, or an empty string when there is none, to the
        // recording screen; its result comes back through faceRecordLauncher.
        intent.putExtra("speech_text", binding.speechText.getText() != null ? binding.speechText.getText().toString() : "");
        faceRecordLauncher.launch(intent);
    }

    public final void openPaymentUrl(String url) {
        // A null or empty link is rejected with a toast, and no polling starts.
        if (url == null || url.isEmpty()) {
            Toast.makeText(this, "لینک پرداخت معتبر نیست.", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d("BiometricAuthActivity", "Opening payment URL in external browser: " + url);

        try {
            // Payment is done in the standard browser
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // startActivity throws ActivityNotFoundException when no app can open the link. The
            // catch below handles it, and because startPolling comes after startActivity, the poll
            // does not start in that case.
            startActivity(intent);
            startPolling();
        } catch (Exception e) {
            Log.e("BiometricAuthActivity", "Error opening browser for payment", e);
            Toast.makeText(this, "امکان باز کردن مرورگر برای پرداخت وجود ندارد.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The 30-second poll is removed as well, so no runnable posted on the shared handler runs
        // after this. binding is nulled last, and applyStatus, showError and uploadChunk check for
        // that before touching views.
        stopPolling(); // Stop payment status check polling
        if (adminPollingRunnable != null) {
            handler.removeCallbacks(adminPollingRunnable);
            adminPollingRunnable = null;
        }
        // Clear UI reference
        binding = null;
    }
}
