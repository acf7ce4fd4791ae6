/*
 * Supplies the intro pages to a ViewPager. getCount comes from imageIds, instantiateItem inflates
 * one slide and fills it from the three arrays at that index, and destroyItem removes it again.
 * The fields must be set before the pager asks for pages.
 */
package intro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import ir.gartario.app.R;
import ir.gartario.app.Splash.IntroActivity;

/**
 * The intro pages: page i shows imageIds[i], titleIds[i] and descriptionIds[i], so the three
 * arrays set by IntroActivity must have the same length.
 */
public final class IntroPagerAdapter extends PagerAdapter {
    public int[] imageIds;
    public int[] titleIds;
    public int[] descriptionIds;
    public IntroActivity activity;

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The slide is inflated without attaching and then added by hand below, because the pager
        // expects instantiateItem to add the page to the container itself. The returned page is
        // also the key that isViewFromObject compares against.
        View page = LayoutInflater.from(activity).inflate(R.layout.intro_slide, container, false);
        ((ImageView) page.findViewById(R.id.intro_image)).setImageResource(imageIds[position]);
        ((TextView) page.findViewById(R.id.intro_title)).setText(titleIds[position]);
        ((TextView) page.findViewById(R.id.intro_description)).setText(descriptionIds[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
