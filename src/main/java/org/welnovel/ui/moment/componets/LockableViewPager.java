/*
 * ViewPager that ignores touch input while locked: both touch hooks return false before the pager
 * sees the event, so paging by swipe stops until setLocked(false) or toggleLocked.
 */
package org.welnovel.ui.moment.componets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be locked.
 */
public class LockableViewPager extends ViewPager {
    private boolean locked = false;

    public LockableViewPager(Context context) {
        super(context);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //-- UTILS

    public boolean getLocked() {
        return locked;
    }

    public void setLocked(boolean lock) {
        locked = lock;
    }

    public void toggleLocked() {
        locked = !locked;
    }

    //-- OVERRIDES

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked)
            return false;
        // An IllegalArgumentException from the pager's gesture handling is printed and treated as
        // not intercepting, so the event goes on to the children.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (locked)
            return false;
        return super.onTouchEvent(ev);
    }

}
