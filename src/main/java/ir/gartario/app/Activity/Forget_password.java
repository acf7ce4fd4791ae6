/*
 * Runs the forgot-password screen. onCreate sets the layout and plays entry animations on the
 * title, logo and submit button. It then enables edge-to-edge with an insets listener, fills the
 * username from the "account" preferences when one is stored, and attaches
 * ForgetPasswordClickListener instances for the back icon, submit button and root layout. The run
 * method required by Runnable has an empty body.
 */
package ir.gartario.app.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.media.LoadingDialog;

import app.support.MultiTypeHandler;

import androidx.activity.EdgeToEdge;

import androidx.appcompat.app.AppCompatActivity;

import ir.gartario.app.R;

import app.biometric.ForgetPasswordClickListener;

import androidx.core.view.ViewCompat;

public class Forget_password extends AppCompatActivity implements Runnable {
   public EditText usernameInput;
   public Button submitButton;
   public ConstraintLayout rootLayout;
   public TextView titleView;

   public LoadingDialog progressDialog;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.activity_forget_password);

      this.progressDialog = new LoadingDialog(this,20);

      if (getSupportActionBar() != null) {
         this.getSupportActionBar().hide();
      }


      ImageView logoView = findViewById(R.id.logo_white);
      this.titleView = findViewById(R.id.splash_title);
      // setAnimation does not start immediately; the animation plays when the view is first drawn.
      Animation slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.jump_animation);
      titleView.setAnimation(slideUpAnimation);
      Animation slideUpAnimation2 = AnimationUtils.loadAnimation(this, R.anim.slide_up_animation);
      logoView.setAnimation(slideUpAnimation2);





      this.usernameInput = findViewById(R.id.edit_username);
      this.submitButton = findViewById(R.id.submit_button);
      this.rootLayout = findViewById(R.id.constraintLayout);

      // The button starts invisible and 50 px low. The animation then moves it by -60 px, ending
      // 10 px above its laid-out position, while it fades in over 1.5 s.
      this.submitButton.setAlpha(0.0f);
      this.submitButton.setTranslationY(50.0f);


      // A ViewPropertyAnimator starts on its own at the next frame, so no start() call is needed.
      this.submitButton.animate()
              .alpha(1.0f)
              .translationYBy(-60.0f)
              .setDuration(1500);

      EdgeToEdge.enable(this);
      this.rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
      ViewCompat.setOnApplyWindowInsetsListener(this.rootLayout, new MultiTypeHandler(21));


      SharedPreferences sharedPref = getApplicationContext().getSharedPreferences("account", Context.MODE_PRIVATE);
      String username = sharedPref.getString("username", "");
      // An empty stored username leaves the field as the layout set it.
      if (!username.isEmpty()) {
         usernameInput.setText(username);
      }

      findViewById(R.id.iv_back).setOnClickListener(new ForgetPasswordClickListener(this, 0));

      submitButton.setOnClickListener(new ForgetPasswordClickListener(this, 1));

      rootLayout.setOnClickListener(new ForgetPasswordClickListener(this, 2));


   }

   @Override
   public final void run() {
   }




}
