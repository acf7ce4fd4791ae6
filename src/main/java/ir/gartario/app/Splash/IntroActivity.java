/*
 * Shows a three-page swipeable intro with a row of dots that marks the current page, then hands
 * off to the login screen. onCreate fills an IntroPagerAdapter with matching image, title and
 * description resource arrays and attaches it to the ViewPager. It then draws the dots for page 0
 * and adds pageChangeListener to the pager's D0 list. next() moves one page past currentPage, and
 * skip() opens Login and closes this activity.
 */
package ir.gartario.app.Splash;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import intro.IntroPageChangeListener;
import intro.IntroPagerAdapter;

import ir.gartario.app.Activity.Login;
import ir.gartario.app.R;

import java.util.ArrayList;

import listeners.OnClickAdapter;

public class IntroActivity extends AppCompatActivity {

    public ViewPager viewPager;
    public LinearLayout dotsLayout;
    public Button nextButton;
    public final IntroPageChangeListener pageChangeListener = new IntroPageChangeListener(this);
    public Animation animation;
    public int currentPage;
    public TextView[] dots;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pager_intro);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        viewPager = findViewById(R.id.pagerIntro);
        dotsLayout = findViewById(R.id.layoutDots);
        nextButton = findViewById(R.id.next);

        // The three arrays are read by index, so page i uses imageIds[i], titleIds[i] and
        // descriptionIds[i]. They must stay the same length, and that length must match the dot
        // count in showDots.
        int[] imageIds = {R.drawable.intro1, R.drawable.intro2, R.drawable.intro3};
        int[] titleIds = {R.string.title_intro_1, R.string.title_intro_2, R.string.title_intro_3};
        int[] descriptionIds = {R.string.desc_intro_1, R.string.desc_intro_2, R.string.desc_intro_3};

        IntroPagerAdapter adapter = new IntroPagerAdapter();
        adapter.imageIds = imageIds;
        adapter.titleIds = titleIds;
        adapter.descriptionIds = descriptionIds;
        adapter.activity = this;
        viewPager.setAdapter(adapter);
        showDots(START_INDEX);
        // Register the page change listener on the pager's listener list
        if (viewPager.D0 == null) {
            // D0 can be null at this point, so it is created here first; without this the add
            // below would throw a NullPointerException.
            viewPager.D0 = new ArrayList<>();
        }
        viewPager.D0.add(pageChangeListener);
        Log.i("intro", "initllized");

        nextButton.setOnClickListener(new OnClickAdapter(8, this));
    }


    /**
     * The target index is computed from currentPage, so currentPage must be kept in step with the
     * pager's position.
     */
    public void next(View view) {
        viewPager.setCurrentItem(currentPage + 1);
    }

    /**
     * Calling finish after starting Login takes the intro off the back stack, so Back from Login
     * does not return here.
     */
    public void skip(View view) {
        Intent intent = new Intent(this, Login.class);
        startActivity(intent);
        finish();
    }

    public static final int START_INDEX = 0;
    /**
     * Removes and rebuilds every dot on each call, so repeated calls leave no old views behind.
     * pageIndex must be 0 to 2, or dots[pageIndex] throws. For example, showDots(1) leaves dots 0
     * and 2 in defaultDotColor and colors dot 1 with activeDotColor.
     */
    public final void showDots(int pageIndex) {
        // One dot per intro page
        dots = new TextView[3];
        dotsLayout.removeAllViews();

        for (int i = START_INDEX; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(getResources().getColor(R.color.defaultDotColor));
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > START_INDEX) {
            dots[pageIndex].setTextColor(getResources().getColor(R.color.activeDotColor));
        }
    }
}
