/*
 * Handles replies for video finalisation, request submission and background status polling of
 * BiometricAuthActivity, chosen by mode. Mode 0 takes the merge-chunks reply, mode 2 the request
 * reply, and any other value status replies, such as those BiometricPollRunnable enqueues with
 * mode 3. The same class also acts as a Persian date picker listener that fills the birth-date
 * field as year/MM/DD. Mode 0 re-enables the send and record buttons. Mode 2 dismisses the
 * progress dialog and switches which cards are visible.
 */
package app.biometric;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import adapters.MultiAdapter;
import calendar.PersianDate;
import databinding.ActivityBiometricAuthBinding;
import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.lib.ServerData;
import ir.hamsaa.persiandatepicker.api.PersianPickerListener;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BiometricSubmitCallback implements Callback, PersianPickerListener {
    public final int mode;
    public final BiometricAuthActivity activity;

    public BiometricSubmitCallback(BiometricAuthActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private void handleError(Call call, Throwable t) {
    }

    @Override
    public void onDateSelected(MultiAdapter date) {
        // Month and day are zero-padded with Locale.US so the digits stay ASCII whatever the
        // device locale. For example, year 1375, month 5, day 5 gives 1375/05/05.
        String mm = String.format(Locale.US, "%02d", ((PersianDate) date.target).month);
        String dd = String.format(Locale.US, "%02d", ((PersianDate) date.target).day);

        activity.binding.birthDateInput.setText(((PersianDate) date.target).year + "/" + mm + "/" + dd);
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.mode) {
            case 0: { BiometricAuthActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                    ActivityBiometricAuthBinding biometricAuthBinding = activity.binding;
                    if (biometricAuthBinding != null) {
                        // Buttons are re-enabled before the error is shown so the user can send
                        // again.
                        biometricAuthBinding.sendVideoButton.setEnabled(true);
                        activity.binding.recordButton.setEnabled(true);
                        Log.e("BiometricAuthActivity", "Error merging chunks", t);
                        activity.showError("خطا در ارتباط با سرور هنگام نهایی\u200cسازی.");
                    }
                }
            } break;


            case 2: { BiometricAuthActivity activity = this.activity;
                activity.progressDialog.dismiss();
                Log.e("BiometricAuthActivity", "Error submitting request", t);
                Toast.makeText(activity, "خطا در ارتباط با سرور.", 0).show();
            } break;


            default:
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: { BiometricAuthActivity activity = this.activity;
                if (!activity.isFinishing()) {
                    if (activity.isDestroyed()) {
                        return;
                    }
                    ActivityBiometricAuthBinding biometricAuthBinding = activity.binding;
                    if (biometricAuthBinding != null) {
                        biometricAuthBinding.sendVideoButton.setEnabled(true);
                        activity.binding.recordButton.setEnabled(true);
                        // Success needs a result of exactly "success". A missing server message
                        // falls back to built-in text, and the status is then fetched again.
                        if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData.MergeChunksResponse) response.body()).getResult())) {
                            ir.gartario.app.DialogHelper.showMessage(activity, "ارسال موفق", ((ServerData.MergeChunksResponse) response.body()).getMessage() != null ? ((ServerData.MergeChunksResponse) response.body()).getMessage() : "ویدیوی شما با موفقیت آپلود شد.", null, null);
                            activity.fetchBiometricStatus();
                        } else {
                            // The server message is preferred when a body exists. Retrofit gives
                            // no parsed body for non-2xx replies, so those show the fixed text.
                            activity.showError(response.body() != null && ((ServerData.MergeChunksResponse) response.body()).getMessage() != null ? ((ServerData.MergeChunksResponse) response.body()).getMessage() : "خطا در نهایی\u200cسازی ویدیو.");
                        }
                    }
                }
            } break;


            case 2: { BiometricAuthActivity activity = this.activity;
                activity.progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null) {
                    ServerData.BiometricRequestResponse body = (ServerData.BiometricRequestResponse) response.body();
                    if (body.getData() != null) {
                        // An ID of zero or below is ignored, keeping any ID the activity already
                        // held; likewise an empty payment URL leaves paymentUrl unchanged.
                        if (body.getData().getVerificationId() > 0) {
                            activity.verificationId = body.getData().getVerificationId();
                        }
                        if (body.getData().getPaymentUrl() != null && !body.getData().getPaymentUrl().isEmpty()) {
                            activity.paymentUrl = body.getData().getPaymentUrl();
                        }
                        // Test accounts skip payment and go straight to recording. Speech text is
                        // fetched when an ID is known, otherwise fixed
                        // text is shown.
                        if (activity.isTestAccount()) {
                            // Skip payment and go to recording
                            activity.binding.requestCard.setVisibility(View.GONE);
                            activity.binding.paymentCard.setVisibility(View.GONE);
                            activity.binding.uploadCard.setVisibility(View.VISIBLE);
                            // The status colours are set directly to the upload stage, matching
                            // the upload card just made visible.
                            activity.updateStatusColors("pending_upload");
                            Integer verificationId = activity.verificationId;
                            if (verificationId != null) {
                                activity.fetchSpeechText(verificationId);
                            } else {
                                activity.binding.speechText.setText("من کاربر ارزیاب برنامه جهت بررسی احراز هویت درخواست دارم.");
                            }
                        } else {
                            activity.binding.requestCard.setVisibility(View.GONE);
                            activity.binding.paymentCard.setVisibility(View.VISIBLE);
                            if (body.getData().getAmountFormatted() != null) {
                                activity.binding.payableAmountText.setText("مبلغ قابل پرداخت: " + body.getData().getAmountFormatted() + " ریال");
                            }
                            // The payment page opens at once when a URL is known, whether from
                            // this reply or kept from an earlier one; otherwise only the server
                            // message, if any, is shown.
                            if (activity.paymentUrl != null && !activity.paymentUrl.isEmpty()) {
                                activity.openPaymentUrl(activity.paymentUrl);
                            } else if (body.getMessage() != null) {
                                ir.gartario.app.DialogHelper.showMessage(activity, "اطلاعیه", body.getMessage(), null, null);
                            }
                        }
                    } else if ("error".equals(body.getResult())) {
                        ir.gartario.app.DialogHelper.showMessage(activity, "خطا", body.getMessage() != null ? body.getMessage() : "خطا در ثبت درخواست.", null, null);
                    }
                } else {
                    Toast.makeText(activity, "خطا در پاسخ سرور.", 0).show();
                }
            } break;


            default:
                if (response.isSuccessful() && response.body() != null) {
                    ServerData.BiometricStatusData data = ((ServerData.BiometricStatusResponse) response.body()).getData();
                    // Requests still waiting for an admin leave the screen unchanged
                    if (data != null && !"pending_admin".equals(data.getStatus())) {
                        // Other statuses go through applyStatus, the same path the status fetch
                        // uses. Unlike that path, this branch neither dismisses the progress
                        // dialog nor reports failed replies.
                        BiometricAuthActivity.applyStatus(this.activity, data);
                    }
                }
                break;
        }
    }
}
