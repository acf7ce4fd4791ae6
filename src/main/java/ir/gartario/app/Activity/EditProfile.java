/*
 * Runs the edit-profile screen. onCreate reads the stored token from the "account" preferences,
 * binds the form, attaches EditProfileClickListener instances keyed by an integer, and then either
 * finishes and opens NoInternet when offline or fills the form from "profile_cache" and requests
 * the profile with a Bearer header. DispatchCallback handles the profile reply. Image picking
 * starts in requestPermissionAndPickImage, which asks for a media-read permission with request
 * code 1 when needed. onRequestPermissionsResult then opens the GetContent picker, whose result
 * goes to CallbackDispatcher. loadAvatarFromUrl and loadAvatar put either the chosen image or the
 * default avatar into avatarView.
 */
package ir.gartario.app.Activity;

import app.media.CallbackDispatcher;

import util.NetworkUtils;

import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.request.RequestOptions;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.LoadingDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import ir.gartario.app.R;
import ir.gartario.app.lib.ApiService;
import ir.gartario.app.lib.ApiClient;

import androidx.core.content.res.ResourcesCompat;

import app.callback.DispatchCallback;

import app.biometric.EditProfileClickListener;

public class EditProfile extends AppCompatActivity {
   /**
    * Opened on the "account" file in onCreate and used there to read the auth token.
    */
   public SharedPreferences prefs;
   public ImageButton editAvatarButton;
   public Button saveButton;
   public ImageView backButton;
   public TextInputEditText firstNameInput;
   public TextInputEditText lastNameInput;
   public TextInputEditText phoneInput;
   public TextInputEditText birthDateInput;
   public ConstraintLayout rootLayout;
   public LoadingDialog progressDialog;
   /**
    * Empty when no token is stored; the profile request is then sent as "Bearer " with nothing
    * after it.
    */
   public String token;
   public Typeface typeface;
   public ImageView avatarView;

   public final ApiService apiService = ApiClient.getApiService();

   /**
    * Registered in a field initializer, that is during construction, because the Activity Result
    * API requires registration before the activity reaches STARTED.
    */
   public final ActivityResultLauncher imagePickerLauncher =
      registerForActivityResult(new GetContent(), new CallbackDispatcher(25, this));

   public static final int defaultFlag = 0;

   /**
    * Rotates about the origin. createBitmap returns a bitmap sized to the rotated bounds, so 90
    * degrees turns a 400x300 bitmap into 300x400; the filter flag smooths the result.
    */
   public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
      Matrix matrix = new Matrix();
      matrix.postRotate(degrees);
      return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_edit_profile);
      if (getSupportActionBar() != null) {
         getSupportActionBar().hide();
      }

      this.prefs = this.getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
      this.token = this.prefs.getString("token", "");


      this.progressDialog = new LoadingDialog(this,20);

      this.editAvatarButton = this.findViewById(R.id.fab_edit_avatar);
      this.saveButton = this.findViewById(R.id.save_button);
      this.backButton = this.findViewById(R.id.iv_back);
      this.firstNameInput = this.findViewById(R.id.first_name_input);
      this.lastNameInput = this.findViewById(R.id.last_name_input);
      TextInputEditText usernameInput = this.findViewById(R.id.username_input);
      this.phoneInput = this.findViewById(R.id.phone_input);
      this.birthDateInput = this.findViewById(R.id.birthdate_input);
      this.rootLayout = this.findViewById(R.id.content_layout);
      this.avatarView = this.findViewById(R.id.avatar_view);
      this.typeface = ResourcesCompat.getFont(this.getApplicationContext(), R.font.vazir_regular);

      this.birthDateInput.setOnClickListener(new EditProfileClickListener(this, 0));
      this.backButton.setOnClickListener(new EditProfileClickListener(this, 1));
      this.saveButton.setOnClickListener(new EditProfileClickListener(this, 2));
      this.rootLayout.setOnClickListener(new EditProfileClickListener(this, 3));
      this.editAvatarButton.setOnClickListener(new EditProfileClickListener(this, 4));
      this.avatarView.setOnClickListener(new EditProfileClickListener(this, 5));

      // When offline, the activity finishes, NoInternet still opens, and no cache read or API call
      // happens.
      if (!NetworkUtils.isNetworkAvailable(this)) {
         this.finish();
         this.startActivity(new Intent(this, NoInternet.class));
      } else {
         String tokenText = this.token;


         // The cached values fill the form immediately, before the network reply. Keys are read
         // exactly as spelled, including cached_brithdate.
         SharedPreferences cachePrefs = this.getSharedPreferences("profile_cache", Context.MODE_PRIVATE);
         this.firstNameInput.setText(cachePrefs.getString("cached_name", ""));
         this.lastNameInput.setText(cachePrefs.getString("cached_lastname", ""));
         this.phoneInput.setText(cachePrefs.getString("cached_phone", ""));
         this.birthDateInput.setText(cachePrefs.getString("cached_brithdate", ""));


         // The null default means a missing key skips the avatar load, leaving whatever the layout
         // shows in avatarView.
         String cachedAvatarUrl = cachePrefs.getString("cached_avatar", null);
         if (cachedAvatarUrl != null) {
            this.loadAvatarFromUrl(cachedAvatarUrl);
         }



         String bearerToken = "Bearer " + tokenText;

         // enqueue runs the call asynchronously; DispatchCallback, created with code 19, receives
         // the response or the failure.
         this.apiService.getProfile(bearerToken).enqueue(new DispatchCallback(19, this));
      }
   }

   @Override
   public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);

      // The picker opens only for request code 1 with the first result granted. Any other request
      // code, or an empty result array, shows the denial toast instead.
      if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
         this.imagePickerLauncher.launch("image/*");
      } else {
         this.showToast("برای دسترسی به گالری باید مجوز داده شود");
      }
   }


   public final void requestPermissionAndPickImage() {
      String permission;

      // Android 13 (TIRAMISU) and newer use READ_MEDIA_IMAGES; older versions use
      // READ_EXTERNAL_STORAGE.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

         permission = Manifest.permission.READ_MEDIA_IMAGES;
      } else {

         permission = Manifest.permission.READ_EXTERNAL_STORAGE;
      }

      // A not-granted result leads to a request with code 1, which onRequestPermissionsResult looks
      // for before opening the picker.
      if (util.PermissionChecks.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
         util.PermissionChecks.requestPermissions(this, new String[]{permission}, 1);
      } else {
         this.imagePickerLauncher.launch("image/*");
      }
   }

   public final void loadAvatar(Uri imageUri) {
      // Skips loading into a finishing or destroyed activity, where Glide.with(this) would throw.
      if (!this.isDestroyed() && !this.isFinishing()) {
         if (imageUri == null) {
            this.avatarView.setImageResource(R.drawable.ic_default_avatar);
         } else {

            // Memory and disk caching are turned off, so a new image at the same URI is loaded
            // fresh rather than taken from cache. CircleCrop crops the image into a circle.
            Glide.with(this).load(imageUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
               .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(this.avatarView);
         }
      }
   }



   public final void loadAvatarFromUrl(String url) {
      // Null, blank text and the word null in any case, with surrounding spaces ignored, all count
      // as no avatar; for example, " NULL " shows the default avatar.
      if (url != null && !url.trim().isEmpty() && !"null".equalsIgnoreCase(url.trim())) {
         try {
            // The catch covers any exception thrown synchronously here, including from
            // loadAvatar's Glide call, and falls back to the default avatar.
            Uri imageUri = Uri.parse(url);
            this.loadAvatar(imageUri);
         } catch (Exception e) {
            android.util.Log.e("EditProfile", "Error parsing avatar URL: " + url, e);
            this.avatarView.setImageResource(R.drawable.ic_default_avatar);
         }
      } else {
         this.avatarView.setImageResource(R.drawable.ic_default_avatar);
      }
   }




   public final void showToast(String msg) {
      Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
   }

}
