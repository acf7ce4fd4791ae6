/*
 * Handles Retrofit replies for several biometric-verification requests of BiometricAuthActivity
 * and picks the branch from the mode given at construction. The casts show which reply each mode
 * handles: 0 the cancel reply, 1 the status reply, 2 the payment-link reply, and any other value
 * the speech-text reply. Every branch first dismisses the activity's progress dialog, so the
 * dialog is expected to be showing when the request is enqueued. Results are written back into
 * shared activity fields (verificationId, paymentUrl, binding views). They may also lead to
 * further activity calls such as fetchBiometricStatus, checkPaymentStatus or startPolling.
 */
package app.biometric;

import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import databinding.ActivityBiometricAuthBinding;
import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.lib.ServerData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each instance serves exactly one request kind because mode is fixed at construction; a body of
 * another type than the branch casts to would throw ClassCastException.
 */
public final class BiometricFetchCallback implements Callback {
    public final int mode;
    public final BiometricAuthActivity activity;

    public BiometricFetchCallback(BiometricAuthActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.mode) {
            case 0: { BiometricAuthActivity activity = this.activity;
                activity.progressDialog.dismiss();
                Log.e("BiometricAuthActivity", "Error cancelling request", t);
                Toast.makeText(activity, "خطا در ارتباط با سرور.", 0).show();
            } break;


            case 1: { BiometricAuthActivity activity = this.activity;
                activity.progressDialog.dismiss();
                Log.e("BiometricAuthActivity", "Error fetching status onFailure", t);
                Toast.makeText(activity, "خطا در ارتباط با سرور: " + t.getMessage(), 0).show();
            } break;


            case 2: { BiometricAuthActivity activity = this.activity;
                activity.progressDialog.dismiss();
                Log.e("BiometricAuthActivity", "Error fetching payment URL", t);
                Toast.makeText(activity, "خطا در ارتباط با سرور.", 0).show();
            } break;


            // No toast is shown for a failed speech-text fetch, so the speech text and
            // instructions already on screen stay as they are.
            default: { BiometricAuthActivity activity = this.activity;
                activity.progressDialog.dismiss();
                Log.e("BiometricAuthActivity", "Error fetching speech text", t);
            } break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0: { BiometricAuthActivity activity = this.activity;
                activity.progressDialog.dismiss();
                // A 2xx code with a body is not enough: the result field must equal "success"
                // exactly (case-sensitive) for the cancel to count. Only then is the status
                // fetched again.
                if (response.isSuccessful() && response.body() != null) {
                    if ("success".equals(((ServerData.BiometricCancelResponse) response.body()).getResult())) {
                        ir.gartario.app.DialogHelper.showMessage(activity, "موفق", ((ServerData.BiometricCancelResponse) response.body()).getMessage(), null, null);
                        activity.fetchBiometricStatus();
                    } else {
                        ir.gartario.app.DialogHelper.showMessage(activity, "خطا", ((ServerData.BiometricCancelResponse) response.body()).getMessage(), null, null);
                    }
                } else {
                    // Non-2xx replies or an empty body get a fixed toast; the server message is
                    // not read on this path.
                    Toast.makeText(activity, "امکان لغو درخواست وجود ندارد.", 0).show();
                }
            } break;


            case 1: { BiometricAuthActivity activity = this.activity;
                activity.progressDialog.dismiss();
                Log.d("BiometricAuthActivity", "fetchBiometricStatus onResponse code: " + response.code() + ", isSuccessful: " + response.isSuccessful());
                // For non-2xx replies the raw error body is read once and logged. A failed read is
                // logged but does not stop the handling below, and errBody stays empty when there
                // is no error body.
                if (!response.isSuccessful()) {
                    String errBody = "";
                    try {
                        if (response.errorBody() != null) {
                            errBody = response.errorBody().string();
                        }
                    } catch (Exception e) {
                        Log.e("BiometricAuthActivity", "Error reading errorBody", e);
                    }
                    Log.e("BiometricAuthActivity", "fetchBiometricStatus errorBody: " + errBody);
                }

                if (response.isSuccessful() && response.body() != null) {
                    ServerData.BiometricStatusResponse body = (ServerData.BiometricStatusResponse) response.body();
                    Log.d("BiometricAuthActivity", "fetchBiometricStatus body: result=" + body.getResult() + ", message=" + body.getMessage() + ", data=" + body.getData());

                    ServerData.BiometricStatusData data = body.getData();
                    if (data != null) {
                        Log.d("BiometricAuthActivity", "fetchBiometricStatus status=" + data.getStatus() + ", isVerified=" + data.isVerified() + ", verificationId=" + data.getVerificationId());
                        // verificationId is overwritten with whatever the server sends, including
                        // null. While it is null, mode 0 of BiometricPollRunnable skips
                        // checkPaymentStatus and only reposts itself.
                        activity.verificationId = data.getVerificationId();
                        BiometricAuthActivity.applyStatus(activity, data);

                        // The flag is cleared before the calls so this step runs once per time it
                        // is set. It also needs an ID above zero: with an ID of 0 or null the flag
                        // stays set and no payment check or polling starts.
                        if (activity.paymentCallbackHandled && activity.verificationId != null && activity.verificationId > 0) {
                            activity.paymentCallbackHandled = false;
                            activity.checkPaymentStatus(activity.verificationId);
                            activity.startPolling();
                        }
                    } else if ("success".equalsIgnoreCase(body.getResult())) {
                        ServerData.BiometricStatusData noneData = new ServerData.BiometricStatusData();
                        noneData.setStatus("none");
                        BiometricAuthActivity.applyStatus(activity, noneData);
                    } else {
                        // Successful response without data and without a success result
                        String message = (body.getMessage() != null && !body.getMessage().isEmpty()) ? body.getMessage() : "خطا در دریافت اطلاعات وضعیت (کد " + response.code() + ")";
                        Log.e("BiometricAuthActivity", "Showing status error: " + message);
                        Toast.makeText(activity, message, 0).show();
                    }
                } else {
                    // A 401 ends the activity after the toast instead of showing an error message.
                    if (response.code() == 401) {
                        Toast.makeText(activity, "نشست شما منقضی شده است.", 0).show();
                        activity.finish();
                    } else {
                        // Retrofit gives no parsed body for non-2xx replies, so here the fallback
                        // text usually shows. For example, a 500 reply yields the fallback with
                        // 500 inside the parentheses.
                        String message = (response.body() != null && ((ServerData.BiometricStatusResponse) response.body()).getMessage() != null && !((ServerData.BiometricStatusResponse) response.body()).getMessage().isEmpty()) ? ((ServerData.BiometricStatusResponse) response.body()).getMessage() : "خطا در دریافت اطلاعات وضعیت (کد " + response.code() + ")";
                        Log.e("BiometricAuthActivity", "Showing status error: " + message);
                        Toast.makeText(activity, message, 0).show();
                    }
                }
            } break;


            case 2: { BiometricAuthActivity activity = this.activity;
                activity.progressDialog.dismiss();
                // All three checks must pass and the URL must also be non-empty; any shortfall
                // falls through to the toast below.
                if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData.PaymentStatusResponse) response.body()).getResult())) {
                    ServerData.PaymentStatusData data = ((ServerData.PaymentStatusResponse) response.body()).getData();
                    if (data != null && data.getPaymentUrl() != null && !data.getPaymentUrl().isEmpty()) {
                        activity.paymentUrl = data.getPaymentUrl();
                        activity.openPaymentUrl(activity.paymentUrl);
                        // return skips the failure toast; the opened link is also kept in
                        // activity.paymentUrl for later use.
                        return;
                    }
                }
                Toast.makeText(activity, "امکان دریافت لینک پرداخت وجود ندارد.", 0).show();
            } break;


            default: { BiometricAuthActivity activity = this.activity;
                activity.progressDialog.dismiss();
                if (response.isSuccessful() && response.body() != null && "success".equals(((ServerData.SpeechTextResponse) response.body()).getResult())) {
                    ServerData.SpeechTextData data = ((ServerData.SpeechTextResponse) response.body()).getData();
                    if (data != null) {
                        // The speech text is set before the lifecycle checks, so it is written
                        // even when the activity is finishing; only the instruction list is
                        // guarded.
                        activity.binding.speechText.setText(data.getSpeechText());
                        List<String> instructions = data.getInstructions();
                        if (!activity.isFinishing()) {
                            if (activity.isDestroyed()) {
                                // break leaves the switch, so a destroyed activity keeps its old
                                // instruction views and no toast is shown.
                                break;
                            }
                            ActivityBiometricAuthBinding biometricAuthBinding = activity.binding;
                            if (biometricAuthBinding != null) {
                                // Old instructions are removed first so each fetch replaces the
                                // list rather than appending to it; a null list leaves the
                                // container empty.
                                biometricAuthBinding.instructionsContainer.removeAllViews();
                                if (instructions != null) {
                                    for (String instruction : instructions) {
                                        TextView textView = new TextView(activity);
                                        textView.setText(instruction);
                                        textView.setTextSize(12.0f);
                                        textView.setTextColor(Color.parseColor("#74777F"));
                                        textView.setTypeface(activity.typeface);
                                        // setPadding takes raw pixels, so this 4 px spacing does
                                        // not scale with screen density.
                                        textView.setPadding(0, 4, 0, 4);
                                        activity.binding.instructionsContainer.addView(textView);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, "خطا در دریافت متن گفتاری.", 0).show();
                }
            } break;
        }
    }
}
