/*
 * Builds and drives the home screen: onCreateView inflates the layout and checks every required
 * child view, and onViewCreated wires the adapters and click listeners, starts loading briefs over
 * the network and registers a broadcast receiver. When there is no network, it opens NoInternet
 * and finishes the host activity instead of loading. A first-run tutorial is scheduled from
 * onViewCreated, and tutorialStep is shared with NavigationClickListener. That listener advances
 * the step and calls showTutorialStep, which moves a spotlight and a text card over the
 * highlighted view. binding lives from onCreateView to onDestroyView, and code that may run later
 * checks it for null.
 */
package app.profile;

import app.media.LoadingDialog;

import util.NetworkUtils;

import androidx.fragment.app.Fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import receiver.AppReceiver;

import ir.gartario.app.R;
import ir.gartario.app.Activity.NoInternet;
import ir.gartario.app.helper.SpotlightView;
import ir.gartario.app.lib.ApiClient;

import app.adapter.BriefsAdapter;
import app.adapter.CategoryAdapter;
import app.callback.DispatchCallback;
import app.callback.TutorialOverlayBinding;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.facebook.shimmer.ShimmerDrawable;
import util.PermissionChecks;
import tasks.DelayedStep;
import app.binding.HomeBinding;

import java.util.ArrayList;

/**
 * Fields are public so that the listener, callback and receiver classes built with this fragment
 * can read and change them directly.
 */
public class HomeFragment extends Fragment {
    public BriefsAdapter briefsAdapter;
    public HomeBinding binding;
    public LoadingDialog progressDialog;
    public SharedPreferences prefs;
    public String token;
    public AppReceiver yearReceiver;
    public String avatarUrl = null;
    /**
     * Index of the tutorial page on screen, from 0 to 2. NavigationClickListener increments it,
     * and a value above 2 means the tutorial has been dismissed.
     */
    public int tutorialStep = 0;
    public TutorialOverlayBinding tutorialViews;
    public CategoryAdapter categoryAdapter;

    /**
     * Replaces each ASCII digit with its Persian form and leaves other characters unchanged, e.g.
     * "12%" becomes "۱۲%".
     */
    public static String toPersianDigits(HomeFragment homeFragment, String text) {
        return text.replace("0", "۰").replace("1", "۱").replace("2", "۲").replace("3", "۳").replace("4", "۴").replace("5", "۵").replace("6", "۶").replace("7", "۷").replace("8", "۸").replace("9", "۹");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is inflated without attaching it (false), because the fragment manager adds the
        // returned view to the container itself.
        View view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        // id always holds the ID of the lookup being tried, so the exception at the end names the
        // first view that is missing; for example, if list_briefs is absent, the message names
        // list_briefs.
        int id = R.id.age_TextView;
        TextView ageText = (TextView) ViewBindings.findChildViewById(view, R.id.age_TextView);
        // Every lookup below must succeed, but only some of the found views are passed to
        // HomeBinding; the others are checked for presence only.
        if (ageText != null) {
            id = R.id.barchart_brief;
            BarChart barChart = (BarChart) ViewBindings.findChildViewById(view, R.id.barchart_brief);
            if (barChart != null) {
                id = R.id.categories_list;
                RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.categories_list);
                if (categoriesList != null) {
                    id = R.id.category_layout;
                    MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.category_layout);
                    if (materialCardView != null) {
                        id = R.id.header_layout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.header_layout);
                        if (constraintLayout != null) {
                            id = R.id.icon_more;
                            ImageView moreIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_more);
                            if (moreIcon != null) {
                                id = R.id.icon_rings;
                                ImageView ringsIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_rings);
                                if (ringsIcon != null) {
                                    id = R.id.list_briefs;
                                    RecyclerView listBriefs = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_briefs);
                                    if (listBriefs != null) {
                                        id = R.id.name_TextView;
                                        TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.name_TextView);
                                        if (nameText != null) {
                                            id = R.id.notifications_button;
                                            FrameLayout notificationsButton = (FrameLayout) ViewBindings.findChildViewById(view, R.id.notifications_button);
                                            if (notificationsButton != null) {
                                                id = R.id.searchView;
                                                TextView greeting = (TextView) ViewBindings.findChildViewById(view, R.id.searchView);
                                                if (greeting != null) {
                                                    id = R.id.search_view;
                                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.search_view);
                                                    if (nestedScrollView != null) {
                                                        id = R.id.search_view_brief;
                                                        EditText searchViewBrief = (EditText) ViewBindings.findChildViewById(view, R.id.search_view_brief);
                                                        if (searchViewBrief != null) {
                                                            id = R.id.shimmer_view_container;
                                                            ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_view_container);
                                                            if (shimmerFrameLayout != null) {
                                                                id = R.id.userImage_item;
                                                                ShapeableImageView userImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.userImage_item);
                                                                if (userImage != null) {
                                                                    id = R.id.zodyAletr_TextView;
                                                                    TextView subtitle = (TextView) ViewBindings.findChildViewById(view, R.id.zodyAletr_TextView);
                                                                    if (subtitle != null) {
                                                                        // The root is cast to FrameLayout, so the layout's
                                                                        // root element must be a FrameLayout or this cast
                                                                        // throws.
                                                                        this.binding = new HomeBinding((FrameLayout) view, barChart, categoriesList, listBriefs, notificationsButton, greeting, searchViewBrief, shimmerFrameLayout, userImage, subtitle);
                                                                        return view;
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
        // Reached only when one of the nested lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // yearReceiver is null if onViewCreated never ran, and unregistering a receiver that was
        // never registered would throw.
        if (this.yearReceiver != null) {
            requireContext().unregisterReceiver(this.yearReceiver);
        }
        // Clearing binding marks the view as gone; setProfileImage checks for null so late image
        // results do not touch destroyed views.
        this.binding = null;
    }

    @Override
    public final void onViewCreated() {
        // These must be set before any network callback or tutorial step runs, since those read
        // progressDialog, prefs and token from this fragment.
        this.progressDialog = new LoadingDialog(requireContext(), 20);
        this.prefs = requireActivity().getSharedPreferences("account", Context.MODE_PRIVATE);
        // The token is read from the private "account" preferences and later sent as a Bearer
        // authorization header.
        this.token = prefs.getString("token", "");

        RecyclerView categoriesList = this.binding.categoriesList;
        // reverseLayout is true, so the horizontal category row starts laying out items from its
        // far end.
        categoriesList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, true));
        // Both adapters start with empty lists and are kept in fields so later code can fill the
        // same instances.
        CategoryAdapter categoryAdapter = new CategoryAdapter(requireContext(), new ArrayList());
        this.categoryAdapter = categoryAdapter;
        this.binding.categoriesList.setAdapter(categoryAdapter);

        RecyclerView listBriefs = this.binding.listBriefs;
        listBriefs.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        BriefsAdapter briefsAdapter = new BriefsAdapter(requireContext(), new ArrayList());
        this.briefsAdapter = briefsAdapter;
        this.binding.listBriefs.setAdapter(briefsAdapter);

        // Mode 0 switches the bottom navigation to the profile tab, and mode 1 opens the
        // notifications screen (see NavigationClickListener).
        this.binding.userimageItem.setOnClickListener(new NavigationClickListener(this, 0));
        this.binding.notificationsButton.setOnClickListener(new NavigationClickListener(this, 1));

        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            // The brief list stays hidden while the shimmer placeholder is shown during loading.
            binding.listBriefs.setVisibility(View.GONE);
            binding.shimmerViewContainer.setVisibility(View.VISIBLE);
            // start the shimmer unless it is already running
            ShimmerDrawable shimmerAnimator = binding.shimmerViewContainer.mShimmerDrawable;
            ValueAnimator valueAnimator = shimmerAnimator.valueAnimator;
            // The animator is started only if it exists, is not already started and the drawable
            // has a callback, meaning it is attached to a view.
            if (valueAnimator != null && !valueAnimator.isStarted() && shimmerAnimator.getCallback() != null) {
                shimmerAnimator.valueAnimator.start();
            }

            // The briefs request runs asynchronously; its result goes to a DispatchCallback built
            // with this fragment.
            ApiClient.getApiService().getBriefs("Bearer " + this.token, "application/json", "application/json").enqueue(new DispatchCallback(23, this));

            // The tutorial starts 1000 ms after layout so its views can be measured; it is skipped
            // once "tutorial_shown" has been stored.
            if (!prefs.getBoolean("tutorial_shown", false)) {
                binding.root.postDelayed(new DelayedStep(11, this), 1000L);
            }
        } else {
            // Without a network, the host activity is closed and replaced by the NoInternet
            // screen.
            startActivity(new Intent(requireContext(), NoInternet.class));
            requireActivity().finish();
        }

        // The receiver is registered on both branches, and onDestroyView unregisters it.
        this.yearReceiver = new AppReceiver(2, this);
        PermissionChecks.registerReceiver(requireContext(), yearReceiver, new IntentFilter("YearReciver"));
    }


    /**
     * Positions the spotlight rectangle over targetView in the overlay's coordinates and moves the
     * card away from it. Example: a target at screen (100, 900) with the overlay at (0, 200) gives
     * a rect starting at (100, 700) with the target's size. On a 2000 px tall screen, top 700 is
     * above the middle (1000), so the card slides down 500 px over 300 ms; otherwise it slides up
     * by the same amount. tutorialViews must already be set.
     */
    public final void showSpotlightAt(View targetView) { final int[] targetLoc = new int[2]; targetView.getLocationOnScreen(targetLoc); final int[] overlayLoc = new int[2]; ((ConstraintLayout) tutorialViews.overlayRoot).getLocationOnScreen(overlayLoc); final float left = targetLoc[0] - overlayLoc[0]; final float top = targetLoc[1] - overlayLoc[1]; SpotlightView spotlight = (SpotlightView) tutorialViews.spotlight; spotlight.highlightRect = new RectF(left, top, targetView.getWidth() + left, targetView.getHeight() + top); spotlight.invalidate(); final int screenHeight = getResources().getDisplayMetrics().heightPixels; if (top < screenHeight / 2f) { ((MaterialCardView) tutorialViews.card).animate().translationY(screenHeight / 4f).setDuration(300).start(); } else { ((MaterialCardView) tutorialViews.card).animate().translationY(-screenHeight / 4f).setDuration(300).start(); } }
    /**
     * Does nothing if the fragment is detached or its view has been destroyed, because the URI can
     * arrive after either event. A null URI shows the default user drawable. Otherwise Glide loads
     * the URI without the memory or disk cache, so a new image at the same URI is not served
     * stale, and crops it to a circle.
     */
    public final void setProfileImage(Uri uri) { if (isAdded() && binding != null) { if (uri == null) { binding.userimageItem.setImageResource(R.drawable.user2); return; } Glide.with(this).load(uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).apply(new RequestOptions().transform(new CircleCrop())).into(binding.userimageItem); } }
    /**
     * Sets the card text for the current tutorialStep and spotlights the matching view: 0 the
     * brief search field, 1 the category list and 2 the profile image. Step 2 also relabels the
     * action button as the finishing one. Any other step value changes nothing, so callers keep
     * the step within 0 to 2.
     */
    public final void showTutorialStep() { switch (this.tutorialStep) { case 0: ((TextView) this.tutorialViews.titleText).setText(R.string.tutorial_title_search); ((TextView) this.tutorialViews.bodyText).setText(R.string.tutorial_body_search); showSpotlightAt(this.binding.searchViewBrief); break; case 1: ((TextView) this.tutorialViews.titleText).setText(R.string.tutorial_title_categories); ((TextView) this.tutorialViews.bodyText).setText(R.string.tutorial_body_categories); showSpotlightAt(this.binding.categoriesList); break; case 2: ((TextView) this.tutorialViews.titleText).setText(R.string.tutorial_title_profile); ((TextView) this.tutorialViews.bodyText).setText(R.string.tutorial_body_profile); ((MaterialButton) this.tutorialViews.actionButton).setText(R.string.tutorial_btn_finish); showSpotlightAt(this.binding.userimageItem); break; } }
}
