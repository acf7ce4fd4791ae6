package app.biometric;

import android.content.Intent;
import android.widget.Toast;

import app.callbacks.ValueCallback;
import databinding.ActivityBiometricAuthBinding;
import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.lib.ServerData;

import java.io.File;
import java.util.Locale;
import java.util.Map;

/**
 * callbackId 0 handles the permission result and any other id handles the recording result.
 * cancelRequest is the action run when the user confirms the cancel dialog.
 */
public final class BiometricAuthCallback implements androidx.activity.result.ActivityResultCallback, ValueCallback {
    public final int callbackId;
    public final BiometricAuthActivity activity;

    public BiometricAuthCallback(BiometricAuthActivity biometricAuthActivity, int i) {
        this.callbackId = i;
        this.activity = biometricAuthActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        Intent intent;
        BiometricAuthActivity biometricAuthActivity = this.activity;
        switch (this.callbackId) {
            case 0:
                // Result of the camera and microphone permission request.
                Map map = (Map) obj;
                int i = BiometricAuthActivity.INITIAL_STATE;
                biometricAuthActivity.getClass();
                // A missing or null entry counts as denied.
                boolean equals = Boolean.TRUE.equals(map.get("android.permission.CAMERA"));
                boolean equals2 = Boolean.TRUE.equals(map.get("android.permission.RECORD_AUDIO"));
                if (equals && equals2) {
                    biometricAuthActivity.launchFaceRecord();
                    return;
                } else {
                    Toast.makeText(biometricAuthActivity, "جهت ضبط ویدیو، دسترسی به دوربین و میکروفون الزامی است.", 1).show();
                    return;
                }
            default:
                // Result of the video recording screen.
                androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) obj;
                int i2 = BiometricAuthActivity.INITIAL_STATE;
                biometricAuthActivity.getClass();
                // Any other result, or a result with no data, is dropped silently.
                if (activityResult.resultCode == -1 && (intent = activityResult.data) != null) {
                    String stringExtra = intent.getStringExtra("video_path");
                    if (stringExtra != null && !stringExtra.isEmpty()) {
                        File file2 = new File(stringExtra);
                        if (file2.exists()) {
                            // The screen may have closed while recording was open; the video is
                            // then ignored and currentVideoFile is left as it was.
                            if (!biometricAuthActivity.isFinishing() && !biometricAuthActivity.isDestroyed()) {
                                ActivityBiometricAuthBinding binding = biometricAuthActivity.binding;
                                if (binding != null) {
                                    // currentVideoFile is set only after both checks pass.
                                    biometricAuthActivity.currentVideoFile = file2;
                                    binding.videoContainer.setVisibility(0);
                                    // Locale.US keeps '.' as the decimal mark. For example,
                                    // 5767168 bytes shows as "5.5 MB".
                                    biometricAuthActivity.binding.fileNameText.setText(String.format(Locale.US, "فایل انتخاب شده: %s (%.1f MB)", new Object[]{file2.getName(), Double.valueOf(((double) file2.length()) / 1048576.0d)}));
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
    public void cancelRequest() {
        BiometricAuthActivity biometricAuthActivity = this.activity;
        // Unboxing throws if verificationId is null; the click listener opens this dialog only
        // when it is set.
        int intValue = biometricAuthActivity.verificationId.intValue();
        biometricAuthActivity.loadingThread.show();
        biometricAuthActivity.loadingThread.setMessage("در حال لغو درخواست...");
        biometricAuthActivity.apiService.cancelBiometric("Bearer " + biometricAuthActivity.token, new ServerData.BiometricCancelRequest(intValue)).enqueue(new BiometricFetchCallback(biometricAuthActivity, 0));
    }
}
