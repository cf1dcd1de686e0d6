// Stand-in for RxBinding 3 viewpager2 (com.jakewharton.rxbinding3:rxbinding-viewpager2:3.1.0, not served): ViewPager2PageScrollEvent.
package com.jakewharton.rxbinding3.viewpager2;

import androidx.viewpager2.widget.ViewPager2;

/** A scroll of a ViewPager2, as reported to OnPageChangeCallback.onPageScrolled. */
public final class ViewPager2PageScrollEvent {

    /**
     * Unlike the library's data class, there is no equals or hashCode, so events with equal values
     * are not equal.
     */
    private final ViewPager2 viewPager;
    private final int position;
    private final float positionOffset;
    private final int positionOffsetPixels;

    public ViewPager2PageScrollEvent(ViewPager2 viewPager, int position, float positionOffset, int positionOffsetPixels) {
        this.viewPager = viewPager;
        this.position = position;
        this.positionOffset = positionOffset;
        this.positionOffsetPixels = positionOffsetPixels;
    }

    public ViewPager2 getViewPager() {
        return viewPager;
    }

    public int getPosition() {
        return position;
    }

    public float getPositionOffset() {
        return positionOffset;
    }

    public int getPositionOffsetPixels() {
        return positionOffsetPixels;
    }
}
