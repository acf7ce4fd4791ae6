/*
 * Builds a screen that shows a toolbar and a vertical list of placeholder user names. onCreate
 * inflates the layout and checks that the toolbar, the user list and the tab views all exist. It
 * then wraps the root, toolbar and list in a binding, sets the toolbar title, attaches a click
 * adapter to the toolbar's primary view and fills the list. If any of those views is missing,
 * creation stops with an exception that names it.
 */
package ir.gartario.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import listeners.OnClickAdapter;

import app.biometric.TextListAdapter;

import databinding.IdentityVerificationBinding;

import layouts.ToolbarBinding;

import ir.gartario.app.R;

public class IdentityVerificationActivity extends AppCompatActivity {
    public static final int NONE = 0;
    /**
     * Set only after every required view is found, so it stays null if onCreate throws.
     */
    public IdentityVerificationBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_identity_verification, null, false);
        // Each required child view is looked up; a missing one reports its id below
        int id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbarView != null) {
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.recyclerUsers;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerUsers);
            if (recyclerView != null) {
                id = R.id.tabLayout;
                // The tab layout is checked only to see that it exists; it is not kept in the
                // binding.
                if ((TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout) != null) {
                    // The cast requires the layout's root to be a ConstraintLayout; any other root
                    // type throws ClassCastException here.
                    ConstraintLayout layout = (ConstraintLayout) view;
                    binding = new IdentityVerificationBinding(layout, toolbar, recyclerView);
                    setContentView(layout);

                    ((TextView) binding.toolbar.secondaryView).setText("تایید هویت کاربران");

                    ((ImageView) binding.toolbar.primaryView).setOnClickListener(new OnClickAdapter(3, this));

                    binding.recycler.setLayoutManager(new LinearLayoutManager(this));
                    ArrayList<String> names = new ArrayList<>();
                    names.add("کاربر نمونه یک");
                    names.add("کاربر نمونه دو");
                    names.add("کاربر نمونه سه");
                    // The adapter gets the names with mode NONE (0), where the company and
                    // employee screens pass 1 and 2.
                    TextListAdapter adapter = new TextListAdapter(names, NONE);
                    binding.recycler.setAdapter(adapter);
                    return;
                }
            }
        }
        // id holds the last id that was tried. For example, if the toolbar is present but
        // recyclerUsers is not, id is R.id.recyclerUsers and the exception message names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
