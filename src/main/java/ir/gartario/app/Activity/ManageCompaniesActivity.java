/*
 * Shows a searchable company list with a toolbar and an add button. onCreate checks that the add
 * button, the toolbar, the list and the search field exist, in that order, and builds a list
 * binding from the first three. It then sets the toolbar title and routes the toolbar's primary
 * view and the add button to ManageCompaniesClickListener with cases 0 and 1. Four fixed names
 * fill the list. A missing view ends creation with an exception naming its id.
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
import app.biometric.ManageCompaniesClickListener;

import databinding.ListScreenBinding;

import layouts.ToolbarBinding;

import ir.gartario.app.R;

public class ManageCompaniesActivity extends AppCompatActivity {
    public static final int NONE = 0;
    /**
     * Null until every required view has been found.
     */
    public ListScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_manage_companies, null, false);
        // Each required child view is looked up; a missing one reports its id below
        int id = R.id.fabAddCompany;
        FloatingActionButton fab = ViewBindings.findChildViewById(view, R.id.fabAddCompany);
        if (fab != null) {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbarView != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                id = R.id.recyclerCompanies;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recyclerCompanies);
                if (recyclerView != null) {
                    id = R.id.searchCompanies;
                    // The search field is only checked for presence; nothing in this method reads
                    // its text or attaches a listener to it.
                    if ((EditText) ViewBindings.findChildViewById(view, R.id.searchCompanies) != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        // The binding keeps the add button, the toolbar binding and the list, but
                        // not the search field.
                        binding = new ListScreenBinding(layout, fab, toolbar, recyclerView);
                        setContentView(layout);

                        ((TextView) binding.toolbar.secondaryView).setText("مدیریت شرکت\u200cها");

                        ((ImageView) binding.toolbar.primaryView).setOnClickListener(new ManageCompaniesClickListener(this, NONE));

                        // Uses the same listener class as the toolbar's primary view; the case
                        // number 1 against 0 tells the two views apart.
                        binding.addButton.setOnClickListener(new ManageCompaniesClickListener(this, 1));

                        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
                        ArrayList<String> names = new ArrayList<>();
                        names.add("شرکت نمونه");
                        names.add("فولاد مبارکه");
                        names.add("پتروشیمی خلیج فارس");
                        names.add("بانک ملی");

                        // Mode 1 here, against 0 on the user screen and 2 on the employee screen.
                        TextListAdapter adapter = new TextListAdapter(names, 1);
                        binding.recycler.setAdapter(adapter);
                        return;
                    }
                }
            }
        }
        // If every view is present except searchCompanies, id ends as R.id.searchCompanies and its
        // resource name appears in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
