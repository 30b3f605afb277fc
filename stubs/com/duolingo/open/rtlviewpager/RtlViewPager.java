/*
 * Stand-in for the right-to-left ViewPager library, which no registry here serves. Written for this
 * project from how its code uses the class: only the members that it calls.
 */
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that, while its layout direction is right to left, shows page 0 as the rightmost page
 * with each next page to its left. Positions given to and read from it are always the adapter's own.
 */
public class RtlViewPager extends ViewPager {
    private PagerAdapter adapter;
    private boolean reversed;

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the adapter's pages and opens on its page 0. */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        reversed = adapter != null && getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        super.setAdapter(reversed ? new ReversedAdapter(adapter) : adapter);
        if (adapter != null) super.setCurrentItem(toInner(0), false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(toInner(item));
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(toInner(item), smoothScroll);
    }

    @Override
    public int getCurrentItem() {
        return toInner(super.getCurrentItem());
    }

    /** The direction may be resolved only once the view is attached: the pages follow it then. */
    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        if (adapter != null && reversed != (layoutDirection == LAYOUT_DIRECTION_RTL)) {
            int item = getCurrentItem();
            setAdapter(adapter);
            setCurrentItem(item, false);
        }
    }

    // Turns an adapter position into the position laid out from the left, and back.
    private int toInner(int position) {
        return reversed ? adapter.getCount() - 1 - position : position;
    }

    private class ReversedAdapter extends PagerAdapter {
        private final PagerAdapter pages;

        ReversedAdapter(PagerAdapter pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            return pages.instantiateItem(container, toInner(position));
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            pages.destroyItem(container, toInner(position), object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return pages.isViewFromObject(view, object);
        }
    }
}
