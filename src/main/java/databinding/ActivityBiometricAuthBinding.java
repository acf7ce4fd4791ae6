/*
 * Holds the biometric verification screen's views as final fields, each set once by the
 * constructor from the argument of the same name, with no lookup or check. Readers such as
 * TestUploadRunnable reach views through these fields directly, so a null passed in only shows up
 * when a reader touches it.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the biometric verification screen (activity_biometric_auth), one field per view
 * that BiometricAuthActivity and its helpers use.
 */
public final class ActivityBiometricAuthBinding {
    /**
     * A ScrollView, so the screen's content can scroll when it is taller than the window.
     */
    public final ScrollView root;
    public final MaterialButton cancelRequestButton;
    public final MaterialButton goHomeButton;
    public final MaterialButton payButton;
    public final MaterialButton recordButton;
    public final MaterialButton refreshStatusButton;
    public final MaterialButton sendVideoButton;
    public final MaterialButton submitRequestButton;
    public final MaterialCardView paymentCard;
    public final MaterialCardView requestCard;
    public final MaterialCardView approvedCard;
    public final MaterialCardView pendingAdminCard;
    /** Speech text, recording and upload. */
    public final MaterialCardView uploadCard;
    /**
     * The text fields the user types in; the matching TextInputLayouts below wrap them and carry
     * the hint and error text.
     */
    public final TextInputEditText birthDateInput;
    public final TextInputEditText nationalCodeInput;
    public final ImageView backButton;
    public final LinearLayout instructionsContainer;
    public final LinearLayout rejectionLayout;
    public final LinearLayout videoContainer;
    /**
     * TestUploadRunnable steps its progress by 10 up to 100 during the test account's upload.
     */
    public final ProgressBar uploadProgressBar;
    public final TextInputLayout birthDateLayout;
    public final TextInputLayout nationalCodeLayout;
    public final TextView adminNoteText;
    public final TextView payableAmountText;
    /**
     * Shows the percentage text next to the bar, updated on each of those steps.
     */
    public final TextView uploadProgressText;
    public final TextView speechText;
    public final TextView stepOneText;
    public final TextView stepTwoText;
    public final TextView stepThreeText;
    public final TextView submittedAtText;
    public final TextView costText;
    public final TextView verifiedDateText;
    public final TextView fileNameText;

    /**
     * There are 33 parameters with long runs of one type, including seven MaterialButtons, five
     * cards and eleven TextViews. A swap compiles silently and binds a field to the wrong view, so
     * keep the arguments in field order.
     */
    public ActivityBiometricAuthBinding(ScrollView root, MaterialButton cancelRequestButton, MaterialButton goHomeButton,
            MaterialButton payButton, MaterialButton recordButton, MaterialButton refreshStatusButton, MaterialButton sendVideoButton,
            MaterialButton submitRequestButton, MaterialCardView paymentCard, MaterialCardView requestCard,
            MaterialCardView approvedCard, MaterialCardView pendingAdminCard, MaterialCardView uploadCard,
            TextInputEditText birthDateInput, TextInputEditText nationalCodeInput, ImageView backButton,
            LinearLayout instructionsContainer, LinearLayout rejectionLayout, LinearLayout videoContainer,
            ProgressBar uploadProgressBar, TextInputLayout birthDateLayout, TextInputLayout nationalCodeLayout,
            TextView adminNoteText, TextView payableAmountText, TextView uploadProgressText, TextView speechText,
            TextView stepOneText, TextView stepTwoText, TextView stepThreeText, TextView submittedAtText,
            TextView costText, TextView verifiedDateText, TextView fileNameText) {
        // Plain assignments: the views are taken as given, so which layout they came from is up to
        // the caller.
        this.root = root;
        this.cancelRequestButton = cancelRequestButton;
        this.goHomeButton = goHomeButton;
        this.payButton = payButton;
        this.recordButton = recordButton;
        this.refreshStatusButton = refreshStatusButton;
        this.sendVideoButton = sendVideoButton;
        this.submitRequestButton = submitRequestButton;
        this.paymentCard = paymentCard;
        this.requestCard = requestCard;
        this.approvedCard = approvedCard;
        this.pendingAdminCard = pendingAdminCard;
        this.uploadCard = uploadCard;
        this.birthDateInput = birthDateInput;
        this.nationalCodeInput = nationalCodeInput;
        this.backButton = backButton;
        this.instructionsContainer = instructionsContainer;
        this.rejectionLayout = rejectionLayout;
        this.videoContainer = videoContainer;
        this.uploadProgressBar = uploadProgressBar;
        this.birthDateLayout = birthDateLayout;
        this.nationalCodeLayout = nationalCodeLayout;
        this.adminNoteText = adminNoteText;
        this.payableAmountText = payableAmountText;
        this.uploadProgressText = uploadProgressText;
        this.speechText = speechText;
        this.stepOneText = stepOneText;
        this.stepTwoText = stepTwoText;
        this.stepThreeText = stepThreeText;
        this.submittedAtText = submittedAtText;
        this.costText = costText;
        this.verifiedDateText = verifiedDateText;
        this.fileNameText = fileNameText;
    }
}
