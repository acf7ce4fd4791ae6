/*
 * Handles callbacks for several screens through one object: `kind` picks the branch, and `target`
 * is cast to the type that branch expects. As an activity-result callback it takes a picked image
 * URI and shows it. For the profile screens it then resolves the URI to a file, rotates the image
 * by its EXIF orientation, scales it to 200x200 and writes a JPEG to the cache directory. That
 * JPEG is uploaded as a multipart avatar with a bearer token. As a confirm callback it closes the
 * activity held by a BackPressCallback target, and commitInputContent hands keyboard-committed
 * content to the target edit text. Kind and target are fixed at construction, so a mismatched pair
 * throws ClassCastException on first use.
 */
package app.media;

import fragments.BackPressCallback;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import ir.gartario.app.Activity.AdminDashboardActivity;
import ir.gartario.app.Activity.EditProfile;
import ir.gartario.app.Activity.Login;
import ir.gartario.app.Activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Pattern;

import app.biometric.UploadImageCallback;
import app.biometric.EditUserFragment;
import app.profile.ImageUploadCallback;
import app.profile.ProfileFragment;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
public final class CallbackDispatcher
        implements app.callbacks.ConfirmCallback, androidx.activity.result.ActivityResultCallback {

    /**
     * Selects the branch in onActivityResult and onConfirm; commitInputContent never reads it.
     */
    public final int kind;
    /**
     * Cast per branch to EditProfile, EditUserFragment, ProfileFragment, BackPressCallback or
     * AppCompatEditText, so it must match both the kind and the method being called.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 25 expects EditProfile, kind 28 EditUserFragment, and any other kind ProfileFragment.
     * A null uri does nothing for 25 and the default branch; kind 28 shows a toast instead.
     */
    @Override
    public void onActivityResult(Object result) {
        switch (kind) {
            case 25: {
                // The result must be a Uri or null; any other type throws ClassCastException here.
                Uri uri = (Uri) result;
                EditProfile editProfile = (EditProfile) target;
                if (uri != null) {
                    // The preview is shown before any file work, so it appears even when the file
                    // lookup or upload below fails.
                    editProfile.loadAvatar(uri);
                    // `_data` is the MediaStore column holding a file path. A provider without it
                    // throws, either in query or in getColumnIndexOrThrow, and the catch leaves
                    // `file` null.
                    String[] projection = {"_data"};
                    File file = null;
                    try {
                        File fileFromCursor = null;
                        try (Cursor query = editProfile.getContentResolver().query(uri, projection, null, null, null)) {
                            // A null or empty cursor also leaves the file null, which leads to the
                            // toast at the end of this branch.
                            if (query != null && query.moveToFirst()) {
                                // A null path value makes the File constructor throw
                                // NullPointerException, which the outer catch also absorbs.
                                fileFromCursor = new File(query.getString(query.getColumnIndexOrThrow("_data")));
                            }
                        }
                        file = fileFromCursor;
                    } catch (Exception e) {
                        Log.e("EditProfile", "Error getting file from URI", e);
                    }
                    if (file != null) {
                        File uploadFile;
                        try {
                            // Pixels are decoded from the resolved path at full size; a null
                            // result is turned into an IOException so the fallback upload runs.
                            Bitmap decodedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            if (decodedBitmap == null) {
                                throw new IOException("Cannot decode " + file);
                            }
                            // Only the three rotations are applied. Any other orientation,
                            // including a missing tag, keeps the decoded bitmap as is.
                            int orientation;
                            // The orientation is read from the URI's stream, not from the path,
                            // and the stream is closed by try-with-resources.
                            try (InputStream exifStream = editProfile.getContentResolver().openInputStream(uri)) {
                                orientation = new ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            }
                            Bitmap bitmap;
                            if (orientation != ExifInterface.ORIENTATION_ROTATE_180) {
                                if (orientation != ExifInterface.ORIENTATION_ROTATE_90) {
                                    if (orientation != ExifInterface.ORIENTATION_ROTATE_270) {
                                        bitmap = decodedBitmap;
                                    } else {
                                        bitmap = EditProfile.rotateBitmap(decodedBitmap, 270);
                                    }
                                } else {
                                    bitmap = EditProfile.rotateBitmap(decodedBitmap, 90);
                                }
                            } else {
                                bitmap = EditProfile.rotateBitmap(decodedBitmap, 180);
                            }
                            // The image is forced to exactly 200x200 whatever its aspect ratio. A
                            // 4000x3000 photo is shrunk 20 times across but 15 times down, so
                            // non-square images are stretched.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                            // The millisecond timestamp gives each pick its own cache file name,
                            // so repeated picks don't overwrite each other.
                            uploadFile = new File(editProfile.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
                            try (FileOutputStream fileOutputStream = new FileOutputStream(uploadFile)) {
                                // JPEG quality 75 on the 0 to 100 scale; the stream closes after
                                // the flush.
                                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            decodedBitmap.recycle();
                            bitmap.recycle();
                            scaledBitmap.recycle();
                        } catch (IOException e) {
                            Log.e("EditProfile", "Error compressing image", e);
                            // On IOException, as when no picture can be decoded from the file, the
                            // original file is uploaded unscaled and unrotated.
                            uploadFile = file;
                        }
                        // The dialog is shown before the request is queued; nothing in this method
                        // dismisses it.
                        editProfile.progressDialog.show();
                        editProfile.progressDialog.setMessage("لطفا منتظر بمانید ...");
                        RequestBody body = RequestBody.create(MediaType.parse("image/*"), uploadFile);
                        // The part is sent under the form field `avatar`, with the file's own name
                        // as the filename.
                        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", uploadFile.getName(), body);
                        String authHeader = "Bearer " + editProfile.token;
                        // enqueue runs the call asynchronously and returns at once;
                        // UploadImageCallback receives the EditProfile to react to the response.
                        editProfile.apiService.uploadAvatar(authHeader, part).enqueue(new UploadImageCallback(editProfile));
                    } else {
                        // Reached when the cursor was null, empty, lacked the column, or threw.
                        editProfile.showToast("Could not get file from URI");
                    }
                }
                return;
            }
            case 28: {
                Uri uri = (Uri) result;
                EditUserFragment fragment = (EditUserFragment) target;
                if (uri != null) {
                    // The URI is stored first, so the fragment keeps it even if the preview or the
                    // copy below fails.
                    fragment.selectedImageUri = uri;
                    // The Glide preview is loaded only while the fragment is attached to an
                    // activity.
                    if (fragment.isAdded() && fragment.getActivity() != null) {
                        Context context = fragment.requireContext();
                        // Both caches are bypassed, so picking a new image at the same URI reloads
                        // it instead of reusing a cached bitmap.
                        RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(context)
                                .load(uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                        com.bumptech.glide.load.resource.bitmap.CircleCrop transformation = new com.bumptech.glide.load.resource.bitmap.CircleCrop();
                        // CircleCrop draws the preview as a circle into the fragment's imageView.
                        requestBuilder.apply(new RequestOptions().transform(transformation)).into(fragment.imageView);
                    }
                    try {
                        // A null stream skips the copy and falls through to the return at the end
                        // of this branch, with no message.
                        InputStream inputStream = fragment.requireContext().getContentResolver().openInputStream(uri);
                        if (inputStream != null) {
                            // The name is fixed, so each pick overwrites the previous temp copy.
                            File tempFile = new File(fragment.requireContext().getCacheDir(), "user_image_temp.jpg");
                            FileOutputStream outputStream = new FileOutputStream(tempFile);
                            byte[] buffer = new byte[1024];
                            // Copies in 1024-byte chunks until read returns -1 at end of stream.
                            while (true) {
                                int read = inputStream.read(buffer);
                                if (read <= 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                            outputStream.close();
                            inputStream.close();
                            // compressImage receives both the temp copy and the original URI; its
                            // result goes straight to handleImage.
                            fragment.handleImage(fragment.compressImage(tempFile, uri));
                            return;
                        }
                    } catch (Exception e) {
                        Log.e("ImageError", "خطا در پردازش تصویر: " + e.getMessage());
                        Toast.makeText(fragment.requireContext(), "خطا در پردازش تصویر", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), "تصویری انتخاب نشد", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Repeats case 25 step for step. The differences are that the resolver and cache
            // directory are reached through requireContext, and that it uses ProfileFragment's
            // rotate helper, the `api` field and ImageUploadCallback.
            default: {
                Uri uri = (Uri) result;
                ProfileFragment profileFragment = (ProfileFragment) target;
                if (uri != null) {
                    profileFragment.showAvatar(uri);
                    String[] projection = {"_data"};
                    File file = null;
                    try {
                        File fileFromCursor = null;
                        try (Cursor query = profileFragment.requireContext().getContentResolver().query(uri, projection, null, null, null)) {
                            if (query != null && query.moveToFirst()) {
                                fileFromCursor = new File(query.getString(query.getColumnIndexOrThrow("_data")));
                            }
                        }
                        file = fileFromCursor;
                    } catch (Exception e) {
                        Log.e("ProfileFragment", "Error getting file from URI", e);
                    }
                    if (file != null) {
                        File uploadFile;
                        try {
                            Bitmap decodedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            if (decodedBitmap == null) {
                                throw new IOException("Cannot decode " + file);
                            }
                            int orientation;
                            try (InputStream exifStream = profileFragment.requireContext().getContentResolver().openInputStream(uri)) {
                                orientation = new ExifInterface(exifStream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                            }
                            Bitmap bitmap;
                            if (orientation != ExifInterface.ORIENTATION_ROTATE_180) {
                                if (orientation != ExifInterface.ORIENTATION_ROTATE_90) {
                                    if (orientation != ExifInterface.ORIENTATION_ROTATE_270) {
                                        bitmap = decodedBitmap;
                                    } else {
                                        bitmap = ProfileFragment.rotateBitmap(decodedBitmap, 270);
                                    }
                                } else {
                                    bitmap = ProfileFragment.rotateBitmap(decodedBitmap, 90);
                                }
                            } else {
                                bitmap = ProfileFragment.rotateBitmap(decodedBitmap, 180);
                            }
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                            uploadFile = new File(profileFragment.requireContext().getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
                            try (FileOutputStream fileOutputStream = new FileOutputStream(uploadFile)) {
                                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            decodedBitmap.recycle();
                            bitmap.recycle();
                            scaledBitmap.recycle();
                        } catch (IOException e) {
                            Log.e("ProfileFragment", "Error compressing image", e);
                            // Same fallback as case 25: the unconverted file is uploaded.
                            uploadFile = file;
                        }
                        profileFragment.progressDialog.show();
                        profileFragment.progressDialog.setMessage("لطفا منتظر بمانید ...");
                        RequestBody body = RequestBody.create(MediaType.parse("image/*"), uploadFile);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("avatar", uploadFile.getName(), body);
                        String authHeader = "Bearer " + profileFragment.token;
                        // The request is asynchronous; ImageUploadCallback receives the fragment
                        // to handle the response.
                        profileFragment.api.uploadAvatar(authHeader, part).enqueue(new ImageUploadCallback(profileFragment));
                    } else {
                        profileFragment.showToast("Could not get file from URI");
                    }
                }
                return;
            }
        }
    }

    @Override
    public void onConfirm() {
        // Every branch reads the activity from the target's `activity` field. finishAffinity closes it
        // together with the activities below it in the same task.
        switch (kind) {
            // Each cast both selects and checks the activity type. A kind paired with a different
            // activity throws ClassCastException before anything closes.
            case 24:
                ((AdminDashboardActivity) ((BackPressCallback) target).activity).finishAffinity();
                return;
            case 26:
                ((Login) ((BackPressCallback) target).activity).finishAffinity();
                return;
            default:
                ((MainActivity) ((BackPressCallback) target).activity).finishAffinity();
                return;
        }
    }

    /**
     * Turns content committed by a keyboard into a ContentInfoCompat and offers it to the target
     * edit text. It returns true only when the view consumed all of it, which lets
     * ContentInputConnection fall back to the wrapped connection otherwise.
     */
    public boolean commitInputContent(InputContentInfoCompat inputContentInfoWrapper, int flags, Bundle args) {
        // The SDK level is read once and reused by both version checks below.
        int sdkInt = Build.VERSION.SDK_INT;
        // flag 1 asks for read permission on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            // If the permission request fails, returning false sends the commit on to the wrapped
            // connection.
            try {
                ((InputContentSource) inputContentInfoWrapper.mImpl).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The platform InputContentInfo itself is placed in the extras.
            Parcelable parcelable = (Parcelable) ((InputContentSource) inputContentInfoWrapper.mImpl).getInfo();
            // A caller's bundle is copied rather than changed; a null bundle gets a fresh one.
            if (args == null) {
                args = new Bundle();
            } else {
                args = new Bundle(args);
            }
            args.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentSource source = (InputContentSource) inputContentInfoWrapper.mImpl;
        // The ClipData holds a single item, the content URI, under the content's description.
        ClipData clipData = new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri()));
        ContentInfoCompat.BuilderCompat builder;
        // The source value 2 is ContentInfoCompat.SOURCE_INPUT_METHOD. From API 31 the builder
        // wraps the platform ContentInfo; below that, the fields are set directly.
        if (sdkInt >= 31) {
            builder = new ContentInfoCompat.BuilderCompat31Impl(clipData, 2);
        } else {
            ContentInfoCompat.BuilderCompatImpl compatBuilder = new ContentInfoCompat.BuilderCompatImpl();
            builder = compatBuilder;
            compatBuilder.mClip = clipData;
            compatBuilder.mSource = 2;
        }
        builder.setLinkUri(source.getLinkUri());
        builder.setExtras(args);
        ContentInfoCompat contentInfo = builder.build();
        // performReceiveContent returns whatever part was not consumed, so null means the view
        // took everything.
        return ViewCompat.performReceiveContent((AppCompatEditText) target, contentInfo) == null;
    }
}
