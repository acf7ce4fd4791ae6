/*
 * Fades and scales the app name into view and reads the saved token and verify values from the
 * "account" preferences. Two seconds later it runs a SplashRunnable with those values through a
 * Handler bound to the thread that called onCreate.
 */
package ir.gartario.app.Splash;

import tasks.SplashRunnable;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ir.gartario.app.R;

public class Splash extends AppCompatActivity {
    public TextView titleView;
    public SharedPreferences appPrefs;
    public SharedPreferences accountPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        titleView = findViewById(R.id.appName);

       // The title starts at alpha 0 and 80% scale, so the animation below grows it to full
       // opacity and full size.
       titleView.setAlpha(START_INDEX);
        titleView.setScaleX(0.8f);
        titleView.setScaleY(0.8f);

        titleView.animate()
                .alpha(1f)
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(1500)
                .setInterpolator(new DecelerateInterpolator())
                .start();

        Context context = getApplicationContext();
        accountPrefs = context.getSharedPreferences("account", MODE_PRIVATE);

        String token = accountPrefs.getString("token", "");
        Integer verify = accountPrefs.getInt("verify", START_INDEX);
        // The 2000 ms delay outlasts the 1500 ms animation, so the title is fully shown before
        // SplashRunnable runs. A missing token reads as an empty string, and a missing verify
        // reads as 0.
        new Handler().postDelayed(new SplashRunnable(this, token, verify, 0x10), 2000L);
    }
    public static final int START_INDEX = 0;
}
