/*
 * Builds the admin dashboard. It inflates the layout and binds the required views into a
 * DashboardViews holder, throwing a NullPointerException that names the first view it cannot find.
 * Once binding succeeds it sets the content view, enables edge-to-edge with an insets listener and
 * fills a bar chart with six hard-coded entries, then animates the chart. It also wires six cards
 * to AdminDashboardClickListener instances told apart by an integer, writes fixed stat texts and
 * registers a back-press callback. The views field is assigned only when every lookup succeeds, so
 * the code after the check can read it.
 */
package ir.gartario.app.Activity;

import fragments.BackPressCallback;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarData;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.support.MultiTypeHandler;

import ui.DashboardViews;

import charts.ChartStyler;

import androidx.activity.EdgeToEdge;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.mikephil.charting.utils.Utils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;

import ir.gartario.app.R;

import app.biometric.AdminDashboardClickListener;

import java.util.ArrayList;

import androidx.core.view.ViewCompat;

public class AdminDashboardActivity extends AppCompatActivity {
   /**
    * Assigned only inside the bind block, once every required view was found; the rest of onCreate
    * reads all views through it.
    */
   public DashboardViews views;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Inflated with no parent and attachToRoot false, so the root gets attached to the window
      // later, by setContentView.
      View root = getLayoutInflater().inflate(R.layout.activity_admin_dashboard, null, false);

      // Binds the layout's views; missingId stays non-zero when a required view is absent.
      int missingId;
      // Each step stores its ID in missingId before the lookup, so a break leaves the ID of the
      // first absent view. For example, if cardReports is missing, the block exits with missingId
      // equal to R.id.cardReports and the later lookups never run.
      bind:
      {
         missingId = R.id.barChart;
         BarChart chart = ViewBindings.findChildViewById(root, R.id.barChart);
         if (chart == null) break bind;
         missingId = R.id.barChartTitle;
         // The title is only checked for presence and is not kept in the holder.
         if (((TextView) ViewBindings.findChildViewById(root, R.id.barChartTitle)) == null) break bind;
         missingId = R.id.cardChangePassword;
         MaterialCardView changePasswordCard = ViewBindings.findChildViewById(root, R.id.cardChangePassword);
         if (changePasswordCard == null) break bind;
         missingId = R.id.cardIdentityVerification;
         MaterialCardView identityVerificationCard = ViewBindings.findChildViewById(root, R.id.cardIdentityVerification);
         if (identityVerificationCard == null) break bind;
         missingId = R.id.cardManageCompanies;
         MaterialCardView manageCompaniesCard = ViewBindings.findChildViewById(root, R.id.cardManageCompanies);
         if (manageCompaniesCard == null) break bind;
         missingId = R.id.cardManageEmployees;
         MaterialCardView manageEmployeesCard = ViewBindings.findChildViewById(root, R.id.cardManageEmployees);
         if (manageEmployeesCard == null) break bind;
         missingId = R.id.cardReports;
         MaterialCardView reportsCard = ViewBindings.findChildViewById(root, R.id.cardReports);
         if (reportsCard == null) break bind;
         missingId = R.id.cardSubscriptionStatus;
         MaterialCardView subscriptionStatusCard = ViewBindings.findChildViewById(root, R.id.cardSubscriptionStatus);
         if (subscriptionStatusCard == null) break bind;
         missingId = R.id.statValue1;
         TextView firstValue = ViewBindings.findChildViewById(root, R.id.statValue1);
         if (firstValue == null) break bind;
         missingId = R.id.statValue2;
         TextView secondValue = ViewBindings.findChildViewById(root, R.id.statValue2);
         if (secondValue == null) break bind;
         missingId = R.id.statValue3;
         TextView thirdValue = ViewBindings.findChildViewById(root, R.id.statValue3);
         if (thirdValue == null) break bind;
         missingId = R.id.statValue4;
         TextView fourthValue = ViewBindings.findChildViewById(root, R.id.statValue4);
         if (fourthValue == null) break bind;

         // The cast requires the layout's root to be a ConstraintLayout; any other root type
         // throws ClassCastException here.
         ConstraintLayout layout = (ConstraintLayout) root;
         DashboardViews dashboardViews = new DashboardViews(0);
         dashboardViews.root = layout;
         dashboardViews.chart = chart;
         dashboardViews.changePasswordCard = changePasswordCard;
         dashboardViews.identityVerificationCard = identityVerificationCard;
         dashboardViews.manageCompaniesCard = manageCompaniesCard;
         dashboardViews.manageEmployeesCard = manageEmployeesCard;
         dashboardViews.reportsCard = reportsCard;
         dashboardViews.subscriptionStatusCard = subscriptionStatusCard;
         dashboardViews.firstValue = firstValue;
         dashboardViews.secondValue = secondValue;
         dashboardViews.thirdValue = thirdValue;
         dashboardViews.fourthValue = fourthValue;
         this.views = dashboardViews;
         // Reset to 0 only after every lookup succeeded, which is what the check below relies on.
         missingId = 0;
      }
      if (missingId != 0) {
         // getResourceName turns the numeric ID into its package:type/name form so the message
         // shows which view is missing.
         throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
      }

      this.setContentView((ConstraintLayout) this.views.root);
      EdgeToEdge.enable(this);


      ((ConstraintLayout) this.views.root).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

      ViewCompat.setOnApplyWindowInsetsListener((ConstraintLayout) this.views.root, new MultiTypeHandler(20));


      // One bar per x index from 0 to 5 with hard-coded heights; for example, index 3 is drawn at
      // 2200.
      ArrayList<BarEntry> entries = new ArrayList<>();
      entries.add(new BarEntry(0.0F, 1200f));
      entries.add(new BarEntry(1.0F, 1800f));
      entries.add(new BarEntry(2.0F, 1500f));
      entries.add(new BarEntry(3.0F, 2200f));
      entries.add(new BarEntry(4.0F, 1900f));
      entries.add(new BarEntry(5.0F, 2500f));



      BarDataSet dataSet = new BarDataSet(entries, "تعداد فیش");
      // Six colors for six entries. The chart picks a color by entry index modulo the list size,
      // so bar 0 takes the first color and bar 5 takes the last.
      dataSet.setColors(
              getColor(R.color.teritory_color),
              getColor(R.color.Primary_key_color_2),
              getColor(R.color.text_dark),
              getColor(R.color.teritory_color_2),
              getColor(R.color.text_light),
              getColor(R.color.orange2)
      );
      dataSet.setValueTextColor(Color.BLACK);
      // The field is assigned directly, so the value is stored in pixels converted from 10 dp.
      dataSet.valueTextSize = Utils.convertDpToPixel(10f);


      // The chart data wraps this single data set.
      BarData data = new BarData(new BarDataSet[]{dataSet});

      ((BarChart) this.views.chart).setData(data);

      ((BarChart) this.views.chart).getDescription().mEnabled = false;
      ChartStyler.style(this, ((BarChart) this.views.chart));

      // Animates the bars' vertical phase from 0 to 1 over one second.
      ChartAnimator chartAnimator = ((BarChart) this.views.chart).mAnimator;
      // ObjectAnimator drives the phaseY property through the ChartAnimator's setter. Adding the
      // animator's updateListener redraws the chart on every frame, so the bars grow from zero to
      // full height.
      ObjectAnimator phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
      phaseAnimator.setInterpolator(Easing.Linear);
      phaseAnimator.setDuration(1000);
      phaseAnimator.addUpdateListener(chartAnimator.updateListener);
      phaseAnimator.start();
      ((BarChart) this.views.chart).invalidate();

      ((MaterialCardView) this.views.manageEmployeesCard).setOnClickListener(new AdminDashboardClickListener(this, 0));
      ((MaterialCardView) this.views.manageCompaniesCard).setOnClickListener(new AdminDashboardClickListener(this, 1));
      ((MaterialCardView) this.views.subscriptionStatusCard).setOnClickListener(new AdminDashboardClickListener(this, 2));
      ((MaterialCardView) this.views.identityVerificationCard).setOnClickListener(new AdminDashboardClickListener(this, 3));
      ((MaterialCardView) this.views.changePasswordCard).setOnClickListener(new AdminDashboardClickListener(this, 4));
      ((MaterialCardView) this.views.reportsCard).setOnClickListener(new AdminDashboardClickListener(this, 5));

      // اطلاعات

      ((TextView) this.views.firstValue).setText("۱۴۵");
      ((TextView) this.views.fourthValue).setText("۱,۸۲۰");
      ((TextView) this.views.thirdValue).setText("۱۵,۶۰۰");
      ((TextView) this.views.secondValue).setText("۵۴");


      // Registered with this activity as lifecycle owner, so the callback is active only while the
      // activity is at least started and is removed when it is destroyed.
      this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
   }
}
