/*
 * Handles the server reply for one chunk of the video upload and moves the upload forward one
 * chunk at a time. A successful reply whose body reports success calls uploadChunk on the activity
 * with the next index, carrying the same file, verification id and total. Any failure shows an
 * error through the activity and requests no further chunk. Both handlers do nothing if the
 * activity is finishing, destroyed or has no binding.
 */
package app.biometric;

import android.util.Log;

import ir.gartario.app.Activity.BiometricAuthActivity;
import ir.gartario.app.lib.ServerData;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChunkUploadCallback implements Callback {
    public final BiometricAuthActivity activity;
    public final int verificationId;
    public final int chunkIndex;
    public final int totalChunks;
    public final File file;

    public ChunkUploadCallback(BiometricAuthActivity biometricAuthActivity, File file, int verificationId, int chunkIndex, int totalChunks) {
        this.activity = biometricAuthActivity;
        this.file = file;
        this.verificationId = verificationId;
        this.chunkIndex = chunkIndex;
        this.totalChunks = totalChunks;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        int chunkIndex = this.chunkIndex;
        BiometricAuthActivity biometricAuthActivity = this.activity;
        if (!biometricAuthActivity.isFinishing() && !biometricAuthActivity.isDestroyed() && biometricAuthActivity.binding != null) {
            // Network failures are logged with the 0-based chunk index.
            Log.e("BiometricAuthActivity", "Failed uploading chunk " + chunkIndex, th);
            biometricAuthActivity.showError("خطا در ارتباط با سرور هنگام آپلود ویدیو.");
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        File file = this.file;
        int verificationId = this.verificationId;
        int chunkIndex = this.chunkIndex;
        int totalChunks = this.totalChunks;
        BiometricAuthActivity biometricAuthActivity = this.activity;
        if (!biometricAuthActivity.isFinishing() && !biometricAuthActivity.isDestroyed() && biometricAuthActivity.binding != null) {
            // A chunk counts as uploaded only when the HTTP call succeeded, a body was parsed and
            // its own success flag is set; a successful HTTP reply whose body reports failure
            // still stops the upload.
            if (response.isSuccessful() && response.body() != null && ((ServerData.UploadChunkResponse) response.body()).isSuccess()) {
                biometricAuthActivity.uploadChunk(file, verificationId, chunkIndex + 1, totalChunks);
            } else {
                // The chunk number shown to the user is 1-based.
                biometricAuthActivity.showError((response.body() == null || ((ServerData.UploadChunkResponse) response.body()).getMessage() == null) ? "خطا در آپلود تکه " + (chunkIndex + 1) : ((ServerData.UploadChunkResponse) response.body()).getMessage());
            }
        }
    }
}
