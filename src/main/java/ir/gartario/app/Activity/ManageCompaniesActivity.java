package ir.gartario.app.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.ViewFinder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import base.ResultData;

import java.util.ArrayList;

import app.biometric.TextListAdapter;
import app.biometric.ManageCompaniesClickListener;

import databinding.ListScreenBinding;

import layouts.ToolbarBinding;

/**
 * Screen with a toolbar, an add button, a recycler of four fixed company names, and an edit text
 * that must exist.
 */
public class ManageCompaniesActivity extends ResultData {
    public static final int NONE = 0;
    public ListScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131492901, null, false);
        // Each required child view is looked up; a missing one reports its id below
        int id = 2131296552;
        // Views are checked in this order: button, toolbar, recycler, edit text. The first one
        // missing sets the id reported below.
        FloatingActionButton fab = (FloatingActionButton) ViewFinder.findChildViewById(view, 2131296552);
        if (fab != null) {
            id = 2131296592;
            View toolbarView = ViewFinder.findChildViewById(view, 2131296592);
            if (toolbarView != null) {
                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                id = 2131296844;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, 2131296844);
                if (recyclerView != null) {
                    id = 2131296861;
                    // The edit text is only checked for presence; the binding does not keep it.
                    if ((EditText) ViewFinder.findChildViewById(view, 2131296861) != null) {
                        ConstraintLayout layout = (ConstraintLayout) view;
                        binding = new ListScreenBinding(layout, fab, toolbar, recyclerView);
                        setContentView(layout);

                        ((TextView) binding.toolbar.secondaryView).setText("مدیریت شرکت\u200cها");

                        ((ImageView) binding.toolbar.primaryView).setOnClickListener(new ManageCompaniesClickListener(this, NONE));

                        binding.addButton.setOnClickListener(new ManageCompaniesClickListener(this, 1));

                        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
                        // Fixed entries in this order; nothing is loaded or changed later.
                        ArrayList<String> names = new ArrayList<>();
                        names.add("شرکت نمونه");
                        names.add("فولاد مبارکه");
                        names.add("پتروشیمی خلیج فارس");
                        names.add("بانک ملی");

                        // Mode 1 marks this screen's list for the shared adapter; the employees
                        // screen uses 2.
                        TextListAdapter adapter = new TextListAdapter(names, 1);
                        binding.recycler.setAdapter(adapter);
                        return;
                    }
                }
            }
        }
        // Names the first view that was missing; id was updated just before each lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
