/*
 * Runs the face-video recording screen. onCreate binds the required views into a
 * TutorialOverlayBinding, throwing if any is missing, and shows the optional speech_text extra. It
 * then checks camera and audio permissions and starts the camera only when both are granted;
 * otherwise it requests them with code 10 and starts the camera from onRequestPermissionsResult.
 * startCamera passes the ProcessCameraProvider future to FutureListener on the main executor.
 * recording and timeoutRunnable are shared state that both showProcessingState and onDestroy close
 * or cancel and then null out, so whichever runs second finds nothing left to release.
 */
package ir.gartario.app.Activity;

import util.TimeoutRunnable;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

import app.callback.TutorialOverlayBinding;

import util.PermissionChecks;

import com.google.common.util.concurrent.ListenableFuture;

import app.biometric.FaceRecordClickListener;

import tasks.FutureListener;

import ir.gartario.app.R;

public class FaceRecordActivity extends AppCompatActivity {
   public VideoCapture<Recorder> videoCapture;
   /**
    * Null while no recording is active.
    */
   public @Nullable
   Recording recording;
   public boolean isProcessing;
   public TimeoutRunnable timeoutRunnable;
   /**
    * Bound to the main looper, so the timeout runs on the UI thread and removeCallbacks on this
    * same handler can cancel it.
    */
   public final Handler mainHandler;
   public int attemptCount;
   public @Nullable File outputFile;
   public TutorialOverlayBinding binding;
   /**
    * Filled in the static initializer with the camera and audio permissions.
    */
   public static final String[] requiredPermissions;

   public FaceRecordActivity() {
      this.recording = null;
      this.isProcessing = false;
      this.mainHandler = new Handler(Looper.getMainLooper());
      this.attemptCount = 0;
      this.outputFile = null;
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      View root = this.getLayoutInflater().inflate(R.layout.activity_face_record, null, false);

      // Binds the layout's views; missingId stays non-zero when a required view is absent.
      int missingId;
      // The face overlay is only checked for presence; it is not kept in the binding.
      bind:
      {
         missingId = R.id.btnClose;
         ImageView closeButton = ViewBindings.findChildViewById(root, R.id.btnClose);
         if (closeButton == null) break bind;
         missingId = R.id.btnRecord;
         MaterialButton recordButton = ViewBindings.findChildViewById(root, R.id.btnRecord);
         if (recordButton == null) break bind;
         missingId = R.id.faceOverlay;
         if (((FaceOverlayView) ViewBindings.findChildViewById(root, R.id.faceOverlay)) == null) break bind;
         missingId = R.id.layoutTimer;
         LinearLayout timerLayout = ViewBindings.findChildViewById(root, R.id.layoutTimer);
         if (timerLayout == null) break bind;
         missingId = R.id.tvSpeech;
         TextView speechText = ViewBindings.findChildViewById(root, R.id.tvSpeech);
         if (speechText == null) break bind;
         missingId = R.id.tvTimer;
         TextView timerText = ViewBindings.findChildViewById(root, R.id.tvTimer);
         if (timerText == null) break bind;
         missingId = R.id.viewFinder;
         PreviewView previewView = ViewBindings.findChildViewById(root, R.id.viewFinder);
         if (previewView == null) break bind;

         // The cast requires the layout's root to be a RelativeLayout.
         this.binding = new TutorialOverlayBinding((RelativeLayout) root, closeButton, recordButton, timerLayout, speechText,
                 timerText, previewView);
         missingId = 0;
      }
      if (missingId != 0) {
         throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
      }
      this.setContentView((RelativeLayout) root);

      if (this.getSupportActionBar() != null) {
         this.getSupportActionBar().hide();
      }

      String message = this.getIntent().getStringExtra("speech_text");
      // When the extra is absent or empty, the layout's own text stays.
      if (message != null && !message.isEmpty()) {
         ((TextView) this.binding.speechText).setText(message);
      }

      String[] permissions = FaceRecordActivity.requiredPermissions;

      boolean allGranted = true;
      // The bound is fixed at 2, matching the two entries of requiredPermissions. On the first
      // missing permission, all of them are requested together and the loop stops.
      for (int index = 0, max = 2; index < max; ++index) {
         String perm = permissions[index];
         if (PermissionChecks.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
            PermissionChecks.requestPermissions(this, permissions, 10);
            allGranted = false;
            break;
         }
      }

      if (allGranted) {
         this.startCamera();
      }
      ((MaterialButton) this.binding.recordButton).setOnClickListener(new FaceRecordClickListener(this, 0));
      ((ImageView) this.binding.closeButton).setOnClickListener(new FaceRecordClickListener(this, 1));
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Cancels a pending timeout so it cannot run after the activity is gone.
      TimeoutRunnable timeout = this.timeoutRunnable;
      if (timeout != null) {
         this.mainHandler.removeCallbacks(timeout);
         this.timeoutRunnable = null;
      }

      Recording rec = this.recording;
      if (rec != null) {
         // Closing stops the active recording and releases it.
         rec.close();
         this.recording = null;
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Each permission is rechecked rather than read from grantResults, so a cancelled request
      // with empty results also ends in the toast and finish().
      if (requestCode == 10) {
         String[] required = FaceRecordActivity.requiredPermissions;
         int i = 0;
         for (int count = required.length; i < count; ++i) {
            String perm = required[i];
            if (PermissionChecks.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
               Toast.makeText(this, "دسترسی به دوربین و میکروفون الزامی است.", Toast.LENGTH_LONG).show();
               this.finish();
               return;
            }
         }

         this.startCamera();
      }
   }

   public final void startCamera() {
      // Reuses the shared camera provider future, creating it on first use.
      ListenableFuture<ProcessCameraProvider> controllerInitializeFuture = ProcessCameraProvider.getInstance(this);

      // Once the provider is ready, FutureListener, created with code 5, receives the same future
      // on the main thread.
      controllerInitializeFuture.addListener(
              new FutureListener(
                      this, 5, controllerInitializeFuture),
              PermissionChecks.getMainExecutor(this)
      );
   }

   /**
    * Ends any recording and cancels the timeout, then disables the record button under a
    * processing label so it cannot be pressed again.
    */
   public final void showProcessingState() {
      Recording rec = this.recording;
      if (rec != null) {
         rec.close();
         this.recording = null;
      }

      TimeoutRunnable timeout = this.timeoutRunnable;
      if (timeout != null) {
         this.mainHandler.removeCallbacks(timeout);
         this.timeoutRunnable = null;
      }

      this.isProcessing = false;

      ((MaterialButton) this.binding.recordButton).setText("در حال پردازش...");

      ((MaterialButton) this.binding.recordButton).setEnabled(false);
   }


   static {
      // Two entries, camera then record-audio; onCreate's loop reads exactly two.
      String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
      requiredPermissions = permissions;
   }
}
