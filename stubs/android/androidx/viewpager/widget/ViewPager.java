// Stand-in for androidx.viewpager's ViewPager: a FrameLayout showing one page of its adapter at a time, changed by code or by a horizontal swipe.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** The page-change listeners (mOnPageChangeListeners). */
    public List<OnPageChangeListener> D0;

    private PagerAdapter adapter;
    private final ArrayList<Object> pages = new ArrayList<>();
    private int currentItem;
    private float downX;
    private boolean swiping;
    private final int touchSlop;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        if (D0 == null) {
            D0 = new ArrayList<>();
        }
        D0.add(listener);
    }

    /** Makes every page of the adapter and shows the first; no listener is called. */
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            for (int p = 0; p < pages.size(); p++) {
                this.adapter.destroyItem(this, p, pages.get(p));
            }
        }
        pages.clear();
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            // ViewPager keeps only the current page and its offscreen neighbours instantiated;
            // this stub creates every page here and destroys them only when the adapter is
            // replaced.
            for (int p = 0; p < adapter.getCount(); p++) {
                pages.add(adapter.instantiateItem(this, p));
            }
        }
        showCurrent();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** Shows the page at item, kept within the adapter's pages, and tells the listeners when it changed. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        int position = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (position == currentItem) {
            return;
        }
        currentItem = position;
        // ViewPager smooth-scrolls and reports scroll states and running offsets; this jumps at
        // once, never calls onPageScrollStateChanged and sends a single zero-offset
        // onPageScrolled.
        showCurrent();
        if (D0 != null) {
            for (OnPageChangeListener listener : new ArrayList<>(D0)) {
                listener.onPageSelected(position);
            }
            for (OnPageChangeListener listener : new ArrayList<>(D0)) {
                listener.onPageScrolled(position, 0f, 0);
            }
        }
    }

    private void showCurrent() {
        Object current = currentItem < pages.size() ? pages.get(currentItem) : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(current != null && adapter.isViewFromObject(child, current) ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            swiping = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop) {
            swiping = true;
        }
        return swiping;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP: {
                // A swipe to the left brings the next page, to the right the previous one.
                float dx = event.getX() - downX;
                swiping = false;
                if (Math.abs(dx) > touchSlop) {
                    // ViewPager drags the page with the finger and uses fling velocity; here only
                    // the distance at release counts.
                    setCurrentItem(currentItem + (dx < 0 ? 1 : -1));
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                swiping = false;
                return true;
            default:
                return true;
        }
    }
}
