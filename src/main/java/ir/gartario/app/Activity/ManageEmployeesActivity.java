/*
 * Shows a searchable employee list with a toolbar and an add button. onCreate looks up the add
 * button, the toolbar, the list and the search field in turn. Once all four are found it binds the
 * first three, sets the toolbar title and gives the toolbar's primary view and the add button
 * their own ManageEmployeesClickListener, with cases 0 and 1. Five fixed employee names fill the
 * list. If a lookup fails, the exception reports the id of the view that was missing.
 */
package ir.gartario.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.biometric.TextListAdapter;
import app.biometric.ManageEmployeesClickListener;

import databinding.ListScreenBinding;

import layouts.ToolbarBinding;

import ir.gartario.app.R;

public class ManageEmployeesActivity extends AppCompatActivity {
    public static final int NONE = 0;

    /**
     * Stays null unless all four lookups succeed.
     */
    public ListScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_manage_employees, null, false);
        // Each required child view is looked up; a missing one reports its id below
        int id = R.id.fabAddEmployee;
        FloatingActionButton fab = ViewBindings.findChildViewById(view, R.id.fabAddEmployee);
        if (fab != null) {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                id = R.id.recyclerEmployees;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerEmployees);
                if (recyclerView != null) {
                    id = R.id.searchEmployees;
                    // The search field only has to exist; this method never keeps it or reads what
                    // is typed into it.
                    if ((EditText) ViewBindings.findChildViewById(view, R.id.searchEmployees) != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        binding = new ListScreenBinding(layout, fab, toolbar, recyclerView);
                        setContentView(layout);

                        ((TextView) binding.toolbar.secondaryView).setText("مدیریت کارکنان");

                        ((ImageView) binding.toolbar.primaryView).setOnClickListener(new ManageEmployeesClickListener(this, NONE));

                        // Case 1 separates the add button from the toolbar view, which uses case 0
                        // of the same listener class.
                        binding.addButton.setOnClickListener(new ManageEmployeesClickListener(this, 1));

                        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
                        ArrayList<String> names = new ArrayList<>();
                        names.add("کارمند نمونه یک");
                        names.add("کارمند نمونه دو");
                        names.add("کارمند نمونه سه");
                        names.add("کارمند نمونه چهار");
                        names.add("کارمند نمونه پنج");

                        // Passes mode 2, where the company screen passes 1 and the user screen
                        // passes 0.
                        TextListAdapter adapter = new TextListAdapter(names, 2);
                        binding.recycler.setAdapter(adapter);
                        return;
                    }
                }
            }
        }
        // For example, when the add button is missing, id is still R.id.fabAddEmployee, the first
        // id tried, and that name is reported.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
