/*
 * Hosts the home and profile tabs under a bottom navigation bar. onCreate builds the binding by
 * hand and then runs two checks. If the stored verify flag is 0 or missing, the user is sent to
 * OTP verification; if there is no network, the user is sent to the no-internet screen. Only when
 * both checks pass are the two fragments added to the content container, with profile hidden and
 * home shown, and then the navigation and back-press listeners are attached. currentTab starts as
 * homeFragment to match the fragment that is left visible.
 */
package ir.gartario.app.Activity;

import util.NetworkUtils;

import fragments.BackPressCallback;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import app.support.MultiTypeHandler;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.appcompat.app.AppCompatActivity;

import ir.gartario.app.R;

import app.biometric.MainNavigationListener;

import app.profile.HomeFragment;
import app.profile.ProfileFragment;

import androidx.core.view.ViewCompat;

import layouts.ToolbarBinding;

public class MainActivity extends AppCompatActivity {
    public static final int NONE = 0;

    /**
     * Each fragment is created once for each activity instance, when the instance is constructed.
     */
    public final HomeFragment homeFragment = new HomeFragment();
    public final ProfileFragment profileFragment = new ProfileFragment();

    public final FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Starts as homeFragment because home is the only fragment added without being hidden.
     */
    public Fragment currentTab = homeFragment;

    public SharedPreferences preferences;
    public ToolbarBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // No saved fragments are restored: the two tab fragments of this instance are added
        // below, so a screen made again after a rotation holds them once.
        super.onCreate(null);

        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Each required child view is looked up; a missing one reports its id below
        int id = R.id.bottom_navigation;
        BottomNavigationView navigationView = ViewBindings.findChildViewById(view, R.id.bottom_navigation);
        if (navigationView != null) {
            id = R.id.content;
            if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.content) != null) {
                RelativeLayout layout = (RelativeLayout) view;
                // The general toolbar binding type is reused here. Its secondary view holds the
                // bottom navigation bar, which is cast back to its type when the item listener is
                // attached.
                binding = new ToolbarBinding(layout, 2, navigationView);
                setContentView(layout);

                EdgeToEdge.enable(this);

                RelativeLayout root = (RelativeLayout) binding.primaryView;
                MultiTypeHandler handler = new MultiTypeHandler(23);
                ViewCompat.setOnApplyWindowInsetsListener(root, handler);

                if (getSupportActionBar() != null)
                    getSupportActionBar().hide();

                // For redirecting to otp screen
                preferences = getSharedPreferences("account", MODE_PRIVATE);
                // A missing "verify" key reads as NONE, so an account with no stored flag is also
                // redirected. The token falls back to an empty string. finish() removes this
                // screen so that going back does not return to it.
                if (preferences.getInt("verify", NONE) == NONE) {
                    Intent intent = new Intent(MainActivity.this, OtpVerifyActivity.class);
                    intent.putExtra("token", preferences.getString("token", ""));
                    intent.putExtra("verify", NONE);
                    startActivity(intent);
                    finish();
                    return;
                }

                // Runs only after the verify check passes. Because it returns before any fragment
                // is added, an offline start never builds the tabs.
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    startActivity(new Intent(MainActivity.this, NoInternet.class));
                    finish();
                    return;
                }

                // Profile is added first and hidden in the same transaction, under tag "2", so it
                // is never shown before home.
                FragmentTransaction transaction = new FragmentTransaction(fragmentManager);
                transaction.doAddOp(R.id.content, profileFragment, "2", 1);
                transaction.hide(profileFragment);
                transaction.commitInternal(false);

                // A new transaction is needed because the first one is already committed. Home is
                // added under tag "1" and stays visible.
                transaction = new FragmentTransaction(fragmentManager);
                transaction.doAddOp(R.id.content, homeFragment, "1", 1);
                transaction.commitInternal(false);

                ((BottomNavigationView) binding.secondaryView).setOnItemSelectedListener(new MainNavigationListener(this));

                getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the binding so this activity no longer holds the destroyed layout and its views.
        binding = null;
    }
}
