/*
 * Holds the home tab's views as final fields. The constructor sets each one once from the argument
 * of the same name, with no lookup or null check, so readers get exactly what the caller passed.
 */
package app.binding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of the home tab's layout (fragment_home): the views HomeFragment and its reply
 * handler read.
 */
public final class HomeBinding {
    public final FrameLayout root;
    public final BarChart chart;
    public final RecyclerView categoriesList;
    public final RecyclerView listBriefs;
    public final FrameLayout notificationsButton;
    /** The greeting line (view searchView). */
    public final TextView greeting;
    public final EditText searchViewBrief;
    /**
     * The container of the Facebook Shimmer library's placeholder animation.
     */
    public final ShimmerFrameLayout shimmerViewContainer;
    public final ShapeableImageView userimageItem;
    /** The post-and-workplace line (view zodyAletr_TextView). */
    public final TextView subtitle;

    /**
     * Several parameters share a type: two RecyclerViews, two TextViews and two FrameLayouts.
     * Passing them in the wrong order still compiles, yet binds for example the payslip list to
     * categoriesList.
     */
    public HomeBinding(FrameLayout root, BarChart chart, RecyclerView categoriesList, RecyclerView listBriefs,
            FrameLayout notificationsButton, TextView greeting, EditText searchViewBrief,
            ShimmerFrameLayout shimmerViewContainer, ShapeableImageView userimageItem, TextView subtitle) {
        this.root = root;
        this.chart = chart;
        this.categoriesList = categoriesList;
        this.listBriefs = listBriefs;
        this.notificationsButton = notificationsButton;
        this.greeting = greeting;
        this.searchViewBrief = searchViewBrief;
        this.shimmerViewContainer = shimmerViewContainer;
        this.userimageItem = userimageItem;
        this.subtitle = subtitle;
    }
}
