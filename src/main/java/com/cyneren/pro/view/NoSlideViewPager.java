/*
 * A ViewPager whose swiping can be switched off: while noSlide is true, it neither intercepts nor
 * handles touch events, so dragging cannot change the page.
 */
package com.cyneren.pro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewpager.widget.ViewPager;

//Tip：禁止左右滑动ViewPager
public final class NoSlideViewPager extends ViewPager {
    /**
     * False by default, so the pager behaves normally; it is read on every touch event, so
     * changing it takes effect immediately.
     */
    public boolean noSlide;

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return (noSlide) ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return (noSlide) ? false : super.onTouchEvent(ev);
    }

    public final boolean getNoSlide() {
        return this.noSlide;
    }

    public final void setNoSlide(boolean noSlide) {
        this.noSlide = noSlide;
    }
}
