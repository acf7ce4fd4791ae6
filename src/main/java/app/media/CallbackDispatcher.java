package app.media;

import J.o_2;
import J.p_2;
import J.q_2;

import M0.E_2;
import M0.Y_2;

import X.s_2;

import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import com.google.android.material.internal.CheckableImageButton;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;

import d4.H_2;
import d4.v;
import d4.x_2;

import e0.j_2;

import ir.gartario.app.Activity.AdminDashboardActivity;
import ir.gartario.app.Activity.EditProfile;
import ir.gartario.app.Activity.Login;
import ir.gartario.app.Activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import app.biometric.UploadImageCallback;
import app.biometric.UserImageFragment;
import app.profile.ImageUploadCallback;
import app.profile.ProfileFragment;

import app.callback.w_2;

import q.k0_2;
import q.u_2;

import x.B_2;
import x.U_2;
import x.r_2;

import z.N_2;
import z.O_2;

import z0.f0_2;
import z0.j0_2;
import z0.m_2;

/**
 * One object serves many callback interfaces. `kind` picks the branch, and that branch decides
 * what `target` is cast to. A kind paired with the wrong target type throws ClassCastException
 * only when the callback fires, not at construction.
 */
public final class CallbackDispatcher
        implements m_2, j_2, U_2, E.a_2, v0.a_2, ObjectConstructor, W2.a_2, Observer, N_2, z3.g, c.b_2 {

    public final int kind;
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public o3.a_2 a(Object input) {
        switch (kind) {
            case 7:
                return ((r_2) target).j;
            default:
                return ((X.c_2) target).d.g();
        }
    }

    /**
     * `target` must be a Map. Each entry's rotation is the proxy rotation minus the key's
     * rotation, negated when the key's flag is set. Example: 90 - 270 = -180, which normalizes to
     * 180. With the flag set, 0 - 90 = -90 is negated to 90.
     */
    @Override
    public void b(x.i_2 imageProxy) {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) target).entrySet()) {
            int imageCaptureRotation = imageProxy.b - ((J.d_2) entry.getKey()).f;
            if (((J.d_2) entry.getKey()).g) {
                imageCaptureRotation = -imageCaptureRotation;
            }
            RectF rect = C.i_2.a;
            // normalize into [0, 360)
            int rotationDegrees = ((imageCaptureRotation % 360) + 360) % 360;
            ((p_2) entry.getValue()).g(rotationDegrees, -1);
        }
    }

    /**
     * Kind 25 expects EditProfile, kind 28 UserImageFragment, and any other kind ProfileFragment.
     * A null uri does nothing for 25 and the default branch; kind 28 shows a toast instead.
     */
    @Override
    public void c(Object result) {
        switch (kind) {
            case 25: {
                Uri uri = (Uri) result;
                EditProfile editProfile = (EditProfile) target;
                if (uri != null) {
                    editProfile.loadAvatar(uri);
                    // A null cursor, an empty cursor or a missing "_data" column leaves file null.
                    // getColumnIndexOrThrow throws in the last case, and the catch below absorbs
                    // it.
                    String[] projection = {"_data"};
                    File file = null;
                    try {
                        File fileFromCursor = null;
                        try (Cursor query = editProfile.getContentResolver().query(uri, projection, null, null, null)) {
                            if (query != null && query.moveToFirst()) {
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
                            Bitmap decodedBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                            // EXIF orientation 3 rotates 180, 6 rotates 90 and 8 rotates 270.
                            // Every other value, including the default 1, keeps the decoded bitmap
                            // as is.
                            int attributeInt = new ExifInterface(editProfile.getContentResolver().openInputStream(uri))
                                    .getAttributeInt("Orientation", 1);
                            Bitmap bitmap;
                            if (attributeInt != 3) {
                                if (attributeInt != 6) {
                                    if (attributeInt != 8) {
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
                            // The output is always 200x200, whatever the source proportions.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, 200, 200, true);
                            // The timestamp gives each pick its own cache file, so an earlier
                            // upload's file is not overwritten.
                            uploadFile = new File(editProfile.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
                            try (FileOutputStream fileOutputStream = new FileOutputStream(uploadFile)) {
                                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            // Recycling happens only after compress has written the stream. When
                            // no rotation applied, bitmap is decodedBitmap, and the second recycle
                            // of the same object is a no-op.
                            decodedBitmap.recycle();
                            bitmap.recycle();
                            scaledBitmap.recycle();
                        } catch (IOException e) {
                            Log.e("EditProfile", "Error compressing image", e);
                            // On IOException the original file is uploaded unscaled and unrotated.
                            uploadFile = file;
                        }
                        editProfile.sthreat.R();
                        editProfile.sthreat.Q("لطفا منتظر بمانید ...");
                        Pattern pattern = v.d;
                        // The multipart field name "avatar" and the "Bearer " prefix form the
                        // request the upload endpoint receives. The response is handled by
                        // UploadImageCallback.
                        H_2 create = H_2.create(C.h.C("image/*"), uploadFile);
                        x_2 part = x_2.a("avatar", uploadFile.getName(), create);
                        String str = "Bearer " + editProfile.token;
                        editProfile.apiService.p(str, part).enqueue(new UploadImageCallback(editProfile));
                    } else {
                        editProfile.showToast("Could not get file from URI");
                    }
                }
                return;
            }
            case 28: {
                Uri uri = (Uri) result;
                UserImageFragment fragment = (UserImageFragment) target;
                if (uri != null) {
                    fragment.selectedImageUri = uri;
                    // The preview loads only when both checks pass. The file copy below runs
                    // regardless.
                    if (fragment.t() && fragment.m() != null) {
                        Context context = fragment.P();
                        RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) com.bumptech.glide.b_2.b(context)
                                .b(context).n(uri).j()).e();
                        E1.k_2 transformation = new E1.k_2();
                        requestBuilder.a((N1.f_2) new N1.f_2().s(transformation, true)).z(fragment.imageView);
                    }
                    try {
                        InputStream inputStream = fragment.P().getContentResolver().openInputStream(uri);
                        if (inputStream != null) {
                            // The fixed name means each pick overwrites the previous temp file.
                            File tempFile = new File(fragment.P().getCacheDir(), "user_image_temp.jpg");
                            FileOutputStream outputStream = new FileOutputStream(tempFile);
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int read = inputStream.read(buffer);
                                // read returns -1 at end of stream. Zero also ends the copy.
                                if (read <= 0) {
                                    break;
                                }
                                outputStream.write(buffer, 0, read);
                            }
                            outputStream.close();
                            inputStream.close();
                            // Returns after handing over the compressed file. If openInputStream
                            // gives null, nothing is handled and no toast is shown.
                            fragment.handleImage(fragment.compressImage(tempFile, uri));
                            return;
                        }
                    } catch (Exception e) {
                        Log.e("ImageError", "خطا در پردازش تصویر: " + e.getMessage());
                        Toast.makeText(fragment.P(), "خطا در پردازش تصویر", 0).show();
                    }
                } else {
                    Toast.makeText(fragment.P(), "تصویری انتخاب نشد", 0).show();
                }
                return;
            }
            // Same pipeline as case 25, using ProfileFragment's fields and ImageUploadCallback.
            default: {
                Uri uri = (Uri) result;
                ProfileFragment profileFragment = (ProfileFragment) target;
                if (uri != null) {
                    profileFragment.showAvatar(uri);
                    String[] projection = {"_data"};
                    File file = null;
                    try {
                        File fileFromCursor = null;
                        try (Cursor query = profileFragment.O().getContentResolver().query(uri, projection, null, null, null)) {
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
                            int attributeInt = new ExifInterface(profileFragment.O().getContentResolver().openInputStream(uri))
                                    .getAttributeInt("Orientation", 1);
                            Bitmap bitmap;
                            if (attributeInt != 3) {
                                if (attributeInt != 6) {
                                    if (attributeInt != 8) {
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
                            uploadFile = new File(profileFragment.O().getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
                            try (FileOutputStream fileOutputStream = new FileOutputStream(uploadFile)) {
                                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 75, fileOutputStream);
                                fileOutputStream.flush();
                            }
                            decodedBitmap.recycle();
                            bitmap.recycle();
                            scaledBitmap.recycle();
                        } catch (IOException e) {
                            Log.e("ProfileFragment", "Error compressing image", e);
                            uploadFile = file;
                        }
                        profileFragment.loadingThread.R();
                        profileFragment.loadingThread.Q("لطفا منتظر بمانید ...");
                        Pattern pattern = v.d;
                        H_2 create = H_2.create(C.h.C("image/*"), uploadFile);
                        x_2 part = x_2.a("avatar", uploadFile.getName(), create);
                        String str = "Bearer " + profileFragment.token;
                        profileFragment.api.p(str, part).enqueue(new ImageUploadCallback(profileFragment));
                    } else {
                        profileFragment.showToast("Could not get file from URI");
                    }
                }
                return;
            }
        }
    }

    @Override
    public void d() {
        // Every branch reads the activity from the target's `e` field. finishAffinity closes it
        // together with the activities below it in the same task.
        switch (kind) {
            case 24:
                ((AdminDashboardActivity) ((E_2) target).e).finishAffinity();
                return;
            case 26:
                ((Login) ((E_2) target).e).finishAffinity();
                return;
            default:
                ((MainActivity) ((E_2) target).e).finishAffinity();
                return;
        }
    }

    @Override
    public void e() {
        l4.l_2.R(((k3.x_2) target).N, ((k3.x_2) target).S,
                ((CheckableImageButton) ((k3.x_2) target).N).getContentDescription());
    }

    /**
     * A null image means none is ready, and nothing is passed on. An IllegalStateException is
     * logged and not rethrown, so that frame is dropped.
     */
    @Override
    public void f(O_2 imageReader) {
        k0_2 zslControl = (k0_2) target;
        try {
            B_2 imageProxy = imageReader.m();
            if (imageProxy != null) {
                zslControl.b.d(imageProxy);
            }
        } catch (IllegalStateException e) {
            x.c_2.v("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }

    @Override
    public Object construct() {
        Object instance;
        Object obj = target;
        switch (kind) {
            case 13:
                // Kind 13 expects a no-arg Constructor.
                Constructor constructor = (Constructor) obj;
                try {
                    instance = constructor.newInstance();
                } catch (InstantiationException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + r3.c_2.b(constructor) + "' with no args", e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Failed to invoke constructor '" + r3.c_2.b(constructor) + "' with no args",
                            e.getCause());
                } catch (IllegalAccessException e) {
                    com.bumptech.glide.c_2 ignored = r3.c_2.a;
                    throw new RuntimeException(
                            "Unexpected IllegalAccessException occurred (Gson 2.14.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                            e);
                }
                return instance;
            default:
                // The default branch allocates without running any constructor, so field
                // initializers and constructor logic are skipped.
                Class cls = (Class) obj;
                try {
                    instance = UnsafeAllocator.INSTANCE.newInstance(cls);
                    return instance;
                } catch (Exception e) {
                    throw new RuntimeException("Unable to create instance of " + cls
                            + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                            e);
                }
        }
    }

    @Override
    public void h() {
        Y_2 owner = (Y_2) target;
        owner.a();
    }

    /**
     * Returns true only when the built content is fully consumed, i.e. the call at the end returns
     * null. The caller then skips the wrapped connection.
     */
    public boolean commitInputContent(o1.c_2 inputContentInfoWrapper, int flags, Bundle args) {
        int sdkInt = Build.VERSION.SDK_INT;
        // flag 1 asks for read permission on the content URI
        if (sdkInt >= 25 && (flags & 1) != 0) {
            // If the permission request fails, false is returned and the content is not delivered
            // through this path.
            try {
                ((InputContentSource) inputContentInfoWrapper.L).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((InputContentSource) inputContentInfoWrapper.L).getInfo();
            // The caller's Bundle is copied so that adding the extra never changes it.
            if (args == null) {
                args = new Bundle();
            } else {
                args = new Bundle(args);
            }
            args.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        InputContentSource source = (InputContentSource) inputContentInfoWrapper.L;
        ClipData clipData = new ClipData(source.getDescription(), new ClipData.Item(source.getContentUri()));
        z0.c_2 builder;
        // API 31 and above use the platform-backed builder; older versions use the compat fields.
        // In both, 2 is the input-method source value from ContentInfoCompat.
        if (sdkInt >= 31) {
            builder = new f3.g(clipData, 2);
        } else {
            z0.d_2 compatBuilder = new z0.d_2();
            builder = compatBuilder;
            compatBuilder.L = clipData;
            compatBuilder.M = 2;
        }
        builder.r(source.getLinkUri());
        builder.q(args);
        z0.f_2 contentInfo = builder.o();
        return z0.H_2.j((w_2) target, contentInfo) == null;
    }

    @Override
    public void onChanged(Object obj) {
        ((u_2) target).h(obj);
    }

    /**
     * Each branch stores or hands off the argument and returns a label string describing the
     * future it completes.
     */
    @Override
    public Object o(e0.i_2 captureRequestOptions) {
        switch (kind) {
            case 2: {
                D.c_2 executor = r2.a_2.i();
                o3.a_2 future = (o3.a_2) target;
                // Uses the executor from r2.a_2.i() and passes false as the first argument.
                E.g.g(false, future, captureRequestOptions, executor);
                return "nonCancellationPropagating[" + future + "]";
            }
            case 3:
                ((o_2) target).p = captureRequestOptions;
                return "SettableFuture hashCode: " + ((o_2) target).hashCode();
            case 4:
                ((q_2) target).U = captureRequestOptions;
                return "SurfaceOutputImpl close future complete";
            case 9:
                ((Q.d_2) target).a.execute(new J.e_2((Q.d_2) target, 11, captureRequestOptions));
                return "AudioSource-release";
            case 12:
                ((s_2) target).k.set(captureRequestOptions);
                return "textureViewImpl_waitForNextFrame";
            case 18: {
                q.k_2 session = (q.k_2) target;
                J.e_2 task = new J.e_2(session, 27, captureRequestOptions);
                session.L_3.execute(task);
                return "updateSessionConfigAsync";
            }
            default:
                ((h4.e_2) target).e = captureRequestOptions;
                return "WaitForRepeatingRequestStart[" + (h4.e_2) target + "]";
        }
    }

    @Override
    public j0_2 v(View view, j0_2 windowInsets) {
        // 519 and 64 are passed as type masks unchanged. The handler's fields are updated only
        // when either computed value differs from the stored one.
        C0.e_2 insetsHandler = (C0.e_2) target;
        f0_2 insetsState = windowInsets.a;
        r0.c_2 insets = r0.c_2.b(insetsState.f(519), insetsState.f(64));
        r0.c_2 ignoringVisibilityInsets = r0.c_2.b(insetsState.g(519), insetsState.g(64));
        if (!insets.equals(insetsHandler.c) || !ignoringVisibilityInsets.equals(insetsHandler.d)) {
            insetsHandler.c = insets;
            insetsHandler.d = ignoringVisibilityInsets;
            ArrayList arrayList = insetsHandler.b;
            // Handlers are walked from last to first.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                ArrayList arrayList2 = ((C0.a_2) arrayList.get(size)).a;
                int last = arrayList2.size() - 1;
                if (last >= 0) {
                    throw C.c_2.d(arrayList2, last);
                }
            }
        }
        // The insets are returned as received and not consumed.
        return windowInsets;
    }
}
