/*
 * Builds a dialog that, in onCreateView, reads the stored token, loads its font, prepares a
 * loading dialog and gives four views a click listener whose kind picks its action. Gallery
 * results come back through this fragment's own ActivityResultRegistry, which onActivityResult
 * feeds, and reach CallbackDispatcher kind 28. compressImage turns a copied picture into a small
 * JPEG in the cache, and handleImage uploads a picture as a multipart avatar with the token.
 * onCreateView must run first, since handleImage uses the token and loading dialog it sets.
 */
package app.biometric;

import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;

import app.callback.DispatchCallback;
import app.media.CallbackDispatcher;
import app.media.LoadingDialog;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputEditText;

import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import ir.gartario.app.R;
import ir.gartario.app.lib.ApiClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The "UserInfoDialogFragment" dialog that asks a user without an avatar for a profile picture
 * and a birth date: the picture is uploaded as soon as it is picked, the birth date on submit.
 */
public final class EditUserFragment extends DialogFragment {
    /** Set by the caller that adds this dialog, as DialogFragment.show does. */
    public boolean dismissed;
    public boolean shownByMe;

    public Typeface typeface;
    public TextInputEditText birthdateInput;
    /** The compressed picture once one was picked; null until then. */
    public Object selectedImage;
    public Uri selectedImageUri;
    public ImageView imageView;
    public LoadingDialog progressDialog;
    public String token;

    /**
     * Field initializers run in order, so this must stay above imagePickerLauncher, whose
     * initializer registers on it.
     */
    private final ActivityResultRegistry resultRegistry = ActivityResultRegistry.of(this);

    /** Picks one image from the gallery; the Uri goes to CallbackDispatcher kind 28. */
    public final ActivityResultLauncher imagePickerLauncher = resultRegistry.register(new PickVisualMedia(), new CallbackDispatcher(28, this));

    /**
     * Throws once the fragment is detached, so onCreateView and compressImage may only run while
     * it is attached.
     */
    public Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        // An empty string when no token is stored.
        token = context.getSharedPreferences("account", Context.MODE_PRIVATE).getString("token", "");
        typeface = ResourcesCompat.getFont(context, R.font.vazir_regular);
        progressDialog = new LoadingDialog(context, 20);
        View view = inflater.inflate(R.layout.dialog_user_info, container, false);
        imageView = view.findViewById(R.id.user_info_avatar);
        birthdateInput = view.findViewById(R.id.user_info_birthdate);
        // Kinds: 0 the avatar, 1 the pick-image button, 2 the birth date field, 3 submit.
        imageView.setOnClickListener(new EditUserClickListener(this, 0));
        view.findViewById(R.id.user_info_pick_image).setOnClickListener(new EditUserClickListener(this, 1));
        birthdateInput.setOnClickListener(new EditUserClickListener(this, 2));
        view.findViewById(R.id.user_info_submit).setOnClickListener(new EditUserClickListener(this, 3));
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // dispatchResult returns false for request codes that none of this registry's launchers
        // own, and only those go to the default handling.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Scales the copied picture to 200x200 and writes it as JPEG (quality 75) to the cache; the
     * copy itself is returned when it cannot be read or written.
     */
    public File compressImage(File source, Uri uri) {
        Bitmap decoded = BitmapFactory.decodeFile(source.getAbsolutePath());
        // decodeFile gives null when the file is not a readable image.
        if (decoded == null) {
            Log.e("EditUserFragment", "Cannot decode image " + uri);
            return source;
        }
        // Both sides become exactly 200, so the aspect ratio is not kept: a 400x300 picture loses
        // half its width but only a third of its height.
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, 200, 200, true);
        // The millisecond stamp gives each compression a new name, so earlier results in the cache
        // are not overwritten.
        File target = new File(requireContext().getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream whether compress succeeds or throws.
        try (FileOutputStream out = new FileOutputStream(target)) {
            scaled.compress(Bitmap.CompressFormat.JPEG, 75, out);
        } catch (IOException e) {
            Log.e("EditUserFragment", "Error compressing image", e);
            return source;
        }
        return target;
    }

    /** Keeps the picture and uploads it as the avatar; DispatchCallback kind 22 takes the reply. */
    public void handleImage(File image) {
        // Stored before the request, so selectedImage holds the picture even if the upload fails.
        selectedImage = image;
        progressDialog.show();
        progressDialog.setMessage("لطفا منتظر بمانید ...");
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), image);
        // The server receives the part in the "avatar" field, named after the file, for example
        // compressed_<millis>.jpg for a compressed picture.
        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", image.getName(), body);
        // enqueue sends the request asynchronously, and Retrofit on Android calls DispatchCallback
        // back on the main thread.
        ApiClient.getApiService().uploadAvatar("Bearer " + token, part).enqueue(new DispatchCallback(22, this));
    }
}
