/*
 * Receives two kinds of results for the biometric verification screen, and also acts on the
 * confirmation of its cancel dialog. With callbackId 0 it reads the permission map from the camera
 * and microphone request and either starts face recording or shows a toast. With any other id it
 * reads the recording screen's result, stores the returned video file on the activity and prepares
 * the upload area. onConfirm sends a cancel request for the activity's current verification id and
 * hands the reply to a BiometricFetchCallback with id 0.
 */
package app.biometric;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.callbacks.ConfirmCallback;
import databinding.ActivityBiometricAuthBinding;
import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.lib.ServerData;

import java.io.File;
import java.util.Locale;
import java.util.Map;

/**
 * callbackId 0 handles the permission result and any other id handles the recording result.
 * onConfirm is the action run when the user confirms the cancel dialog.
 */
public final class BiometricAuthCallback implements androidx.activity.result.ActivityResultCallback, ConfirmCallback {
    public final int callbackId;
    public final BiometricAuthActivity activity;

    public BiometricAuthCallback(BiometricAuthActivity biometricAuthActivity, int callbackId) {
        this.callbackId = callbackId;
        this.activity = biometricAuthActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        Intent intent;
        BiometricAuthActivity biometricAuthActivity = this.activity;
        switch (this.callbackId) {
            case 0:
                // Result of the camera and microphone permission request.
                Map map = (Map) result;
                // Boolean.TRUE.equals treats a missing key or a null value as denied, so both
                // permissions must be present and granted.
                boolean cameraGranted = Boolean.TRUE.equals(map.get("android.permission.CAMERA"));
                boolean audioGranted = Boolean.TRUE.equals(map.get("android.permission.RECORD_AUDIO"));
                if (cameraGranted && audioGranted) {
                    biometricAuthActivity.launchFaceRecord();
                    return;
                } else {
                    // Toast length 1 is the long duration; the user is only told here, and no new
                    // permission request is made.
                    Toast.makeText(biometricAuthActivity, "جهت ضبط ویدیو، دسترسی به دوربین و میکروفون الزامی است.", 1).show();
                    return;
                }
            default:
                // Result of the video recording screen.
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
                // Any result other than RESULT_OK, or an OK result without data, returns silently
                // with no message, which covers the user backing out of recording.
                if (activityResult.resultCode == Activity.RESULT_OK && (intent = activityResult.data) != null) {
                    // The recorder's result must carry the file path under the video_path extra; a
                    // null or empty path gets its own toast below.
                    String videoPath = intent.getStringExtra("video_path");
                    if (videoPath != null && !videoPath.isEmpty()) {
                        File videoFile = new File(videoPath);
                        if (videoFile.exists()) {
                            // The screen may have closed while recording was open; the video is
                            // then ignored and currentVideoFile is left as it was.
                            if (!biometricAuthActivity.isFinishing() && !biometricAuthActivity.isDestroyed()) {
                                ActivityBiometricAuthBinding binding = biometricAuthActivity.binding;
                                if (binding != null) {
                                    // currentVideoFile is set only after both checks pass.
                                    biometricAuthActivity.currentVideoFile = videoFile;
                                    binding.videoContainer.setVisibility(View.VISIBLE);
                                    // Size is shown in megabytes with one decimal, formatted with
                                    // Locale.US; for example 5,242,880 bytes gives 5.0 and
                                    // 1,500,000 bytes gives 1.4.
                                    biometricAuthActivity.binding.fileNameText.setText(String.format(Locale.US, "فایل انتخاب شده: %s (%.1f MB)", new Object[]{videoFile.getName(), Double.valueOf(((double) videoFile.length()) / 1048576.0d)}));
                                    // Progress is reset to 0 so an earlier upload's progress is
                                    // not shown for the new file.
                                    biometricAuthActivity.binding.uploadProgressBar.setProgress(0);
                                    biometricAuthActivity.binding.uploadProgressText.setText("آماده ارسال...");
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        Toast.makeText(biometricAuthActivity, "فایل ویدیوی ضبط شده یافت نشد.", 0).show();
                        return;
                    }
                    Toast.makeText(biometricAuthActivity, "ویدیو ضبط شده دریافت نشد.", 0).show();
                    return;
                }
                return;
        }
    }

    @Override
    public void onConfirm() {
        BiometricAuthActivity biometricAuthActivity = this.activity;
        // Unboxing relies on verificationId having been set when the dialog was opened; a null
        // value would throw here.
        int verificationId = biometricAuthActivity.verificationId.intValue();
        // The progress dialog is shown before the request is enqueued, so it is visible while the
        // cancel call is in flight.
        biometricAuthActivity.progressDialog.show();
        biometricAuthActivity.progressDialog.setMessage("در حال لغو درخواست...");
        // The token is sent with a Bearer prefix, and the reply goes to BiometricFetchCallback
        // with id 0.
        biometricAuthActivity.apiService.cancelBiometric("Bearer " + biometricAuthActivity.token, new ServerData.BiometricCancelRequest(verificationId)).enqueue(new BiometricFetchCallback(biometricAuthActivity, 0));
    }
}
