/*
 * Shows the no-internet screen without an action bar and sends clicks on its single button to
 * DispatchClickListener with case 6 and this activity. MainActivity opens it after finishing
 * itself when no network is found.
 */
package ir.gartario.app.Activity;

import app.ui.sheet.DispatchClickListener;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import ir.gartario.app.R;

public class NoInternet extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);

        if (getSupportActionBar() != null)
            getSupportActionBar().hide();

        Button button = findViewById(R.id.senyo);

        button.setOnClickListener(new DispatchClickListener(6, this));
    }
}
