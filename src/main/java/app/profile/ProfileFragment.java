/*
 * Shows and edits the user's profile. onCreateView inflates the layout, checks that each required
 * view exists and keeps the ones it uses in binding; onViewCreated reads the saved token, wires
 * click listeners, reveals the admin button for the "admin" user and, when a network is available,
 * fills the form from a local cache before requesting the profile. Picking an avatar goes through
 * pickImage, which requests the media permission first; onRequestPermissionsResult then opens the
 * picker. Avatar methods and showToast check that the fragment is attached and the view still
 * exists, because callbacks can arrive after onDestroyView.
 */
package app.profile;

import app.media.CallbackDispatcher;
import app.media.LoadingDialog;

import util.NetworkUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContracts.GetContent;
import androidx.fragment.app.FragmentManager.LaunchedFragmentInfo;

import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.ui.TaskWrapper;

import ir.gartario.app.R;
import ir.gartario.app.Activity.NoInternet;

import ir.gartario.app.lib.ApiService;

import util.PermissionChecks;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.res.ResourcesCompat;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.binding.ProfileBinding;

public class ProfileFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; any use outside that window sees null.
     */
    public ProfileBinding binding;
    /**
     * Each fragment instance builds its own Retrofit client; the base URL comes from the
     * api.base.url system property, falling back to a default.
     */
    public final ApiService api = new Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://shop.example/api/"))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);

    public SharedPreferences prefs;
    /**
     * Read from the "account" preferences in onViewCreated; empty when no token is stored, which
     * still yields a bare "Bearer " header.
     */
    public String token;
    /**
     * Registered during construction, as AndroidX requires registration before the fragment is
     * created; the picked content goes to CallbackDispatcher.
     */
    public final ActivityResultLauncher imagePicker = registerForActivityResult(new GetContent(), new CallbackDispatcher(29, this));

    public LoadingDialog progressDialog;
    public Typeface typeface;

    /**
     * Returns a new filtered bitmap rotated by degrees; for 90 or 270 the width and height swap,
     * so 400x300 becomes 300x400. The input bitmap is left in place.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Request code 1 matches the LaunchedFragmentInfo queued in pickImage. An empty grantResults
        // array, as from a cancelled request, shows the toast like a denial does.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Asks the picker for content of any image type.
            imagePicker.launch("image/*");
            return;
        }
        // Any other outcome, including other request codes, shows a fixed message.
        showToast("\u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u06af\u0627\u0644\u0631\u06cc \u0628\u0627\u06cc\u062f \u0645\u062c\u0648\u0632 \u062f\u0627\u062f\u0647 \u0634\u0648\u062f");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching, since the fragment manager adds the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        // Every required view is looked up in turn; i keeps the id of the one that is missing.
        int i = R.id.avatar_frame;
        if ((FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.avatar_frame) != null) {
            i = R.id.birthdate_layout;
            if ((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.birthdate_layout) != null) {
                i = R.id.btn_admin;
                MaterialButton adminButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.btn_admin);
                if (adminButton != null) {
                    i = R.id.save_button;
                    MaterialButton saveButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.save_button);
                    if (saveButton != null) {
                        i = R.id.content_layout;
                        ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.content_layout);
                        if (contentLayout != null) {
                            i = R.id.birthdate_input;
                            TextInputEditText birthdateEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.birthdate_input);
                            if (birthdateEdit != null) {
                                i = R.id.last_name_input;
                                TextInputEditText lastNameEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.last_name_input);
                                if (lastNameEdit != null) {
                                    i = R.id.first_name_input;
                                    TextInputEditText firstNameEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.first_name_input);
                                    if (firstNameEdit != null) {
                                        i = R.id.username_input;
                                        if ((TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.username_input) != null) {
                                            i = R.id.phone_input;
                                            TextInputEditText phoneEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.phone_input);
                                            if (phoneEdit != null) {
                                                i = R.id.form_layout;
                                                if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.form_layout) != null) {
                                                    i = R.id.guideline;
                                                    // The guideline, like the layouts checked before it,
                                                    // is only tested for presence and is not kept in
                                                    // binding.
                                                    if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.guideline) != null) {
                                                        i = R.id.fab_edit_avatar;
                                                        FloatingActionButton fab = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.fab_edit_avatar);
                                                        if (fab != null) {
                                                            i = R.id.last_name_layout;
                                                            if ((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.last_name_layout) != null) {
                                                                i = R.id.first_name_layout;
                                                                if ((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.first_name_layout) != null) {
                                                                    i = R.id.username_layout;
                                                                    if ((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.username_layout) != null) {
                                                                        i = R.id.phone_layout;
                                                                        if ((TextInputLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.phone_layout) != null) {
                                                                            i = R.id.profile_title;
                                                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.profile_title) != null) {
                                                                                i = R.id.avatar_view;
                                                                                ShapeableImageView avatarImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.avatar_view);
                                                                                if (avatarImage != null) {
                                                                                    // The layout root must be a ScrollView; another root
                                                                                    // type would throw ClassCastException here.
                                                                                    ScrollView scrollView = (ScrollView) rootView;
                                                                                    binding = new ProfileBinding(scrollView, adminButton, saveButton, contentLayout, birthdateEdit, lastNameEdit, firstNameEdit, phoneEdit, fab, avatarImage);
                                                                                    return scrollView;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns i into a readable id
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so later asynchronous callbacks see null and skip view
        // updates.
        binding = null;
    }

    @Override
    public final void onViewCreated() {
        prefs = requireActivity().getSharedPreferences("account", Context.MODE_PRIVATE);
        token = prefs.getString("token", "");

        progressDialog  = new LoadingDialog(requireContext(), 20);
        typeface = ResourcesCompat.getFont(requireContext(), R.font.vazirmatn);

        // Each view gets a ProfileClickListener whose second argument, 0 to 5, selects its action.
        binding.birthdateInput.setOnClickListener(new ProfileClickListener(this, 0));
        binding.saveButton.setOnClickListener(new ProfileClickListener(this, 1));
        binding.contentLayout.setOnClickListener(new ProfileClickListener(this, 2));
        binding.fabEdit.setOnClickListener(new ProfileClickListener(this, 3));
        binding.avatarImage.setOnClickListener(new ProfileClickListener(this, 4));
        binding.adminButton.setOnClickListener(new ProfileClickListener(this, 5));

        // The admin button keeps its layout visibility unless the stored username is exactly
        // "admin".
        if ("admin".equals(prefs.getString("username", ""))) {
            binding.adminButton.setVisibility(View.VISIBLE);
        }

        // Without a network the NoInternet screen replaces this one and no profile request is
        // made; the listeners above are already attached.
        if(!NetworkUtils.isNetworkAvailable(requireContext())) {
            startActivity(new Intent(requireContext(), NoInternet.class));
            requireActivity().finish();
        } else {
            // This local shadows the prefs field, so cached values come from "profile_cache", not
            // "account"; keys such as cached_brithdate are read exactly as spelled.
            SharedPreferences prefs = requireActivity().getSharedPreferences("profile_cache", Context.MODE_PRIVATE);
            binding.nameInput.setText(prefs.getString("cached_name", ""));
            binding.lastNameInput.setText(prefs.getString("cached_lastname", ""));
            binding.phoneInput.setText(prefs.getString("cached_phone", ""));
            binding.birthdateInput.setText(prefs.getString("cached_brithdate", ""));
            String cachedAvatar = prefs.getString("cached_avatar", null);
            // A cached avatar shows at once, before the network reply arrives.
            if (cachedAvatar != null) loadAvatar(cachedAvatar);
            // The request runs asynchronously, and its reply is handled by a TaskWrapper that
            // receives this fragment.
            api.getProfile(Intrinsics.stringPlus("Bearer ", token)).enqueue(new TaskWrapper(20, this));
        }
    }

    /**
     * Opens the picker directly when the permission is held; otherwise requests it and leaves
     * onRequestPermissionsResult to open the picker on a grant.
     */
    public final void pickImage() {
        // API 33 and later use READ_MEDIA_IMAGES; older releases use READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? "android.permission.READ_MEDIA_IMAGES"
                : "android.permission.READ_EXTERNAL_STORAGE";
        if (PermissionChecks.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            String[] permissions = {permission};
            // A detached fragment has no host to request permissions through, so this throws
            // instead.
            if (mHost == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            FragmentManager controller = getParentFragmentManager();
            // When the manager has no permission launcher, nothing is queued and no request is
            // made.
            if (controller.mRequestPermissions != null) {
                // Remember who asked so the result can be routed back to this fragment.
                LaunchedFragmentInfo request = new LaunchedFragmentInfo(mWho, 1);
                // Queued before the launch so the entry is present when the result returns; the
                // result is matched to this fragment by mWho and request code 1.
                controller.mLaunchedFragments.addLast(request);
                controller.mRequestPermissions.launch(permissions);
                return;
            }
            // Fails fast when the manager has no host.
            controller.mHost.getClass();
            return;
        }
        imagePicker.launch("image/*");
    }

    /**
     * Turns a stored URL string into a Uri and shows it; null, blank or any casing of "null", such
     * as " Null " after trimming, falls back to the default avatar.
     */
    public final void loadAvatar(String avatarUrl) {
        if (!isAdded() || binding == null) return;

        if (avatarUrl == null || avatarUrl.trim().isEmpty() || "null".equalsIgnoreCase(avatarUrl.trim()) || "NULL".equals(avatarUrl)) {
            binding.avatarImage.setImageResource(R.drawable.default_avatar);
            return;
        }

        try {
            Uri avatarUri = Uri.parse(avatarUrl);

            showAvatar(avatarUri);
        } catch (Exception e) {
            Log.e("ProfileFragment", "Error parsing avatar URL: " + avatarUrl, e);
            binding.avatarImage.setImageResource(R.drawable.default_avatar);
        }
    }

    public final void showAvatar(Uri avatarUri) {
        // Late calls after the view is gone do nothing.
        if(!isAdded() || binding==null) return;
        if(avatarUri==null) {
            binding.avatarImage.setImageResource(R.drawable.default_avatar);
            return;
        }
        // Both caches are skipped, so each call fetches the URI again instead of reusing a cached
        // copy; Glide.with(this) ties the request to this fragment's lifecycle.
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this).load(avatarUri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // The avatar is shown cropped to a circle.
        CircleCrop transformation = new CircleCrop();
        requestBuilder.apply(new RequestOptions().transform(transformation)).into(binding.avatarImage);
    }


    /**
     * requireContext would throw on a detached fragment, so the toast is dropped then.
     */
    public final void showToast(String msg) {
        if(isAdded()) Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
