/*
 * Handles clicks on the biometric verification screen, picking the action by an id given at
 * construction. The ids cover refreshing the status, closing the screen or returning to the main
 * screen, picking a birth date, submitting the verification request, paying, cancelling, recording
 * a face video and sending that video. Network actions show the activity's progress dialog and
 * enqueue a request through its apiService with the stored token, passing the reply to
 * BiometricSubmitCallback or BiometricFetchCallback. The send action either starts the chunked
 * upload through uploadChunk or, for test accounts, posts a TestUploadRunnable. Most cases read
 * and write the activity's fields directly, such as verificationId, paymentUrl and
 * currentVideoFile.
 */
package app.biometric;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import app.tasks.TestUploadRunnable;
import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.Activity.MainActivity;
import ir.gartario.app.lib.ServerData;

import java.io.File;

public final class BiometricAuthClickListener implements View.OnClickListener {
    public final int actionId;
    public final BiometricAuthActivity activity;

    public BiometricAuthClickListener(BiometricAuthActivity biometricAuthActivity, int actionId) {
        this.actionId = actionId;
        this.activity = biometricAuthActivity;
    }

    @Override
    public final void onClick(View view) {
        BiometricAuthActivity biometricAuthActivity = this.activity;
        switch (this.actionId) {
            case 0:
                biometricAuthActivity.fetchBiometricStatus();
                return;
            // Id 1 only closes this screen; id 2 opens the main screen first and then closes this
            // one.
            case 1:
                biometricAuthActivity.finish();
                return;
            case 2:
                biometricAuthActivity.startActivity(new Intent(biometricAuthActivity, MainActivity.class));
                biometricAuthActivity.finish();
                return;
            case 3:
                // Persian birth date picker.
                ir.hamsaa.persiandatepicker.PersianDatePickerDialog datePicker = new ir.hamsaa.persiandatepicker.PersianDatePickerDialog(biometricAuthActivity);
                datePicker.positiveButtonString = "باشه";
                datePicker.negativeButton = "بیخیال";
                datePicker.todayButtonString = "امروز";
                datePicker.todayButtonVisible = true;
                // Years are in the picker's Persian calendar: 1300 is the earliest year offered,
                // and 1370/5/15 is the date the picker opens on.
                datePicker.minYear = 1300;
                datePicker.maxYear = -1;
                datePicker.initDate.setComponents(1370, 5, 15);
                // typeFace is static, so this typeface is shared by every PersianDatePickerDialog instance.
                ir.hamsaa.persiandatepicker.PersianDatePickerDialog.typeFace = biometricAuthActivity.typeface;
                datePicker.actionTextColor = Color.GRAY;
                datePicker.titleType = 2;
                datePicker.showInBottomSheet = true;
                // The chosen date comes back through BiometricSubmitCallback with id 1; the same
                // class with id 2 handles the request reply in the next case.
                datePicker.listener = new BiometricSubmitCallback(biometricAuthActivity, 1);
                datePicker.show();
                return;
            case 4:
                String birthDate = "";
                // Both inputs are trimmed and a null text is treated as empty, so a field holding
                // only whitespace counts as empty.
                String nationalCode = biometricAuthActivity.binding.nationalCodeInput.getText() != null ? biometricAuthActivity.binding.nationalCodeInput.getText().toString().trim() : "";
                if (biometricAuthActivity.binding.birthDateInput.getText() != null) {
                    birthDate = biometricAuthActivity.binding.birthDateInput.getText().toString().trim();
                }
                // The national code must be exactly 10 characters, and only its length is checked
                // here. Checking stops at the first failing field, and each field's error is
                // cleared once that field passes.
                if (nationalCode.isEmpty() || nationalCode.length() != 10) {
                    biometricAuthActivity.binding.nationalCodeLayout.setError("لطفاً کد ملی معتبر ۱۰ رقمی وارد نمایید.");
                    return;
                }
                biometricAuthActivity.binding.nationalCodeLayout.setError(null);
                if (birthDate.isEmpty()) {
                    biometricAuthActivity.binding.birthDateLayout.setError("لطفاً تاریخ تولد خود را وارد نمایید.");
                    return;
                }
                biometricAuthActivity.binding.birthDateLayout.setError(null);
                biometricAuthActivity.progressDialog.show();
                biometricAuthActivity.progressDialog.setMessage("در حال ثبت درخواست...");
                // The request carries the trimmed national code and birth date; its reply goes to
                // BiometricSubmitCallback with id 2.
                biometricAuthActivity.apiService.requestBiometric("Bearer " + biometricAuthActivity.token, new ServerData.BiometricRequest(nationalCode, birthDate)).enqueue(new BiometricSubmitCallback(biometricAuthActivity, 2));
                return;
            case 5:
                // A stored payment URL is opened directly. Without one, a known verificationId
                // asks the server for the payment status, while a missing id shows a toast and
                // then refreshes the whole status.
                if (biometricAuthActivity.paymentUrl == null || biometricAuthActivity.paymentUrl.isEmpty()) {
                    Integer id = biometricAuthActivity.verificationId;
                    if (id != null) {
                        int verificationId = id.intValue();
                        biometricAuthActivity.progressDialog.show();
                        biometricAuthActivity.progressDialog.setMessage("در حال دریافت لینک پرداخت...");
                        biometricAuthActivity.apiService.getPaymentStatus("Bearer " + biometricAuthActivity.token, verificationId).enqueue(new BiometricFetchCallback(biometricAuthActivity, 2));
                        return;
                    }
                    Toast.makeText(biometricAuthActivity, "در حال بروزرسانی لینک پرداخت...", 0).show();
                    biometricAuthActivity.fetchBiometricStatus();
                    return;
                }
                biometricAuthActivity.openPaymentUrl(biometricAuthActivity.paymentUrl);
                return;
            case 6:
                // The cancel dialog is only offered with an id, which onConfirm unboxes.
                if (biometricAuthActivity.verificationId != null) {
                    // Confirming runs BiometricAuthCallback.onConfirm, which sends the cancel
                    // request.
                    ir.gartario.app.DialogHelper.showConfirm(biometricAuthActivity, "لغو درخواست", "آیا مطمئن هستید که می\u200cخواهید درخواست خود را لغو کنید؟", new BiometricAuthCallback(biometricAuthActivity, 1));
                    return;
                }
                return;
            case 7:
                // Recording starts directly only when both permissions are granted; otherwise both
                // are requested again.
                if (util.PermissionChecks.checkSelfPermission(biometricAuthActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && util.PermissionChecks.checkSelfPermission(biometricAuthActivity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                    biometricAuthActivity.launchFaceRecord();
                    return;
                } else {
                    // Both permissions are requested together, even when one of them is already
                    // granted.
                    biometricAuthActivity.permissionLauncher.launch(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                    return;
                }
            default:
                // Sending needs a recorded video first. The same toast is shown when there is no
                // video, and when a non-test account has no verificationId.
                if (biometricAuthActivity.currentVideoFile != null) {
                    // Test accounts get the placeholder id 999 if none is set and never upload.
                    // The buttons are disabled and TestUploadRunnable is posted instead.
                    if (biometricAuthActivity.verificationId == null && biometricAuthActivity.isTestAccount()) {
                        biometricAuthActivity.verificationId = 999;
                    }
                    if (biometricAuthActivity.isTestAccount()) {
                        biometricAuthActivity.binding.recordButton.setEnabled(false);
                        biometricAuthActivity.binding.sendVideoButton.setEnabled(false);
                        biometricAuthActivity.binding.videoContainer.setVisibility(View.VISIBLE);
                        biometricAuthActivity.handler.post(new TestUploadRunnable(biometricAuthActivity));
                        return;
                    }
                    Integer id = biometricAuthActivity.verificationId;
                    if (id != null) {
                        File file = biometricAuthActivity.currentVideoFile;
                        int verificationId = id.intValue();
                        // The upload is not started once the activity is closing or its binding is
                        // gone, since the chunk callbacks report through these views.
                        if (biometricAuthActivity.isFinishing() || biometricAuthActivity.isDestroyed() || biometricAuthActivity.binding == null) {
                            return;
                        }
                        // Upload in 1 MB chunks, at least one.
                        int totalChunks = (int) Math.ceil(((double) file.length()) / 1048576.0d);
                        // A zero-byte file gives ceil(0) = 0 chunks, so the count is raised to 1;
                        // a 2,621,440-byte file gives ceil(2.5) = 3 chunks.
                        if (totalChunks <= 0) {
                            totalChunks = 1;
                        }
                        // Both buttons are disabled before the first chunk so the user cannot
                        // record again or start a second upload while chunks are in flight.
                        biometricAuthActivity.binding.recordButton.setEnabled(false);
                        biometricAuthActivity.binding.sendVideoButton.setEnabled(false);
                        // The upload starts at chunk index 0, and each successful chunk reply
                        // moves on to the next index through ChunkUploadCallback.
                        biometricAuthActivity.uploadChunk(file, verificationId, 0, totalChunks);
                        return;
                    }
                    Toast.makeText(biometricAuthActivity, "لطفاً ابتدا ویدیوی خود را انتخاب کنید.", 0).show();
                    return;
                }
                Toast.makeText(biometricAuthActivity, "لطفاً ابتدا ویدیوی خود را انتخاب کنید.", 0).show();
                return;
        }
    }
}
