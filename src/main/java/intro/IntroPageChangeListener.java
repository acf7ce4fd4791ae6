/*
 * Mirrors the ViewPager's selection into IntroActivity: each selected page is stored as
 * currentPage and its dot is redrawn, while scroll progress and scroll state are ignored.
 */
package intro;

import androidx.viewpager.widget.ViewPager;

import ir.gartario.app.Splash.IntroActivity;

/**
 * Keeps IntroActivity.currentPage on the page shown and highlights its dot; the Next button
 * advances from currentPage.
 */
public final class IntroPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IntroActivity activity;

    public IntroPageChangeListener(IntroActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty because only a page selection changes anything; partial swipes do nothing.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPage = position;
        activity.showDots(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
