/*
 * Shows a toolbar and a vertical list of three fixed sample company names. onCreate checks
 * toolbar, list and listContainer in that order and throws, naming the first missing one. It then
 * builds the binding and fills the RecyclerView through TextListAdapter.
 */
package ir.gartario.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.biometric.TextListAdapter;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import databinding.IdentityVerificationBinding;

import ir.gartario.app.R;

import java.util.ArrayList;

import listeners.OnClickAdapter;

import layouts.ToolbarBinding;

public class SubscriptionStatusActivity extends AppCompatActivity {
    public IdentityVerificationBinding binding;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_subscription_status, null, false);
        // id is updated before each lookup, so the exception at the end names the view that was
        // not found.
        int id = R.id.toolbar;
        View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
        if (toolbarView != null) {
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list);
            if (list != null) {
                id = R.id.listContainer;
                // listContainer is only checked for presence; it is not passed into the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.listContainer) != null) {
                    ConstraintLayout layout = (ConstraintLayout) view;
                    binding = new IdentityVerificationBinding(layout, toolbarBinding, list);
                    setContentView(layout);
                    ((TextView) binding.toolbar.secondaryView).setText("وضعیت اشتراک شرکت\u200cها");
                    ((ImageView) binding.toolbar.primaryView).setOnClickListener(new OnClickAdapter(7, this));
                    // A RecyclerView lays out no items without a layout manager, so one is set
                    // before the adapter.
                    binding.recycler.setLayoutManager(new LinearLayoutManager(this));
                    ArrayList<String> companyNames = new ArrayList<>();
                    companyNames.add("نمونه یک");
                    companyNames.add("نمونه دو");
                    companyNames.add("نمونه سه");

                    TextListAdapter adapter = new TextListAdapter(companyNames, 3);
                    binding.recycler.setAdapter(adapter);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

}
