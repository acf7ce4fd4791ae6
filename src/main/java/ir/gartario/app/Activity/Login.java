/*
 * Shows the login form with entry animations, restores saved credentials and hands clicks and back
 * presses to shared listeners. onCreate loads the layout and animates the title, the image and the
 * login button. It then turns on edge-to-edge drawing with an insets handler on the root and reads
 * the "account" preferences into the two inputs. Finally it attaches three LoginClickListener
 * instances, one for each clickable view, told apart by the case numbers 0, 1 and 2.
 */
package ir.gartario.app.Activity;

import fragments.BackPressCallback;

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

import app.biometric.LoginClickListener;

import androidx.core.view.ViewCompat;

public class Login extends AppCompatActivity implements Runnable {
    public static final int NONE = 0;

    public SharedPreferences preferences;

    /**
     * These public view fields are all filled in onCreate before any listener that receives this
     * activity is created.
     */
    public TextView titleText, registerText;
    public EditText usernameInput, passwordInput;
    public Button loginButton;
    public ConstraintLayout rootLayout;

    public LoadingDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        titleText = findViewById(R.id.turu);
        ImageView imageView = findViewById(R.id.sug);

        Animation slideInLeft = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
        titleText.setAnimation(slideInLeft);

        Animation zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom);
        imageView.setAnimation(zoomIn);

        usernameInput = findViewById(R.id.usernameInput);
        passwordInput = findViewById(R.id.passwordInput);
        registerText = findViewById(R.id.registerText);
        loginButton = findViewById(R.id.loginButton);
        rootLayout = findViewById(R.id.root);

        // The button starts fully transparent and 50 px below its place. Moving translationY by
        // -60 over 1500 ms ends it at -10, which is 10 px above its laid-out position, while alpha
        // rises from 0 to 1. A ViewPropertyAnimator starts on its own, so no start call is needed.
        loginButton.setAlpha(0f);
        loginButton.setTranslationY(50f);
        loginButton.animate().alpha(1f).translationYBy(-60f).setDuration(1500);

        EdgeToEdge.enable(this);

        // Forces left-to-right placement of the root's children whatever the device locale is.
        rootLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        MultiTypeHandler handler = new MultiTypeHandler(22);
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, handler);

        progressDialog = new LoadingDialog(this, 20);
        // MainActivity reads the same "account" file for the verify flag and the token.
        preferences = getApplicationContext().getSharedPreferences("account", MODE_PRIVATE);

        String username = preferences.getString("username", "");
        String password = preferences.getString("password", "");

        // Both inputs are filled when either value is non-empty. For example, a saved username
        // with no saved password puts an empty string into the password box.
        if (!username.isEmpty() || !password.isEmpty()) {
            usernameInput.setText(username);
            passwordInput.setText(password);
        }

        loginButton.setOnClickListener(new LoginClickListener(this, NONE));

        registerText.setOnClickListener(new LoginClickListener(this, 1));

        rootLayout.setOnClickListener(new LoginClickListener(this, 2));

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
    }

    @Override
    public final void run() {

    }
}
