/*
 * Swiping is off by default and is toggled at runtime through setPagingEnabled.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

/**
 * ViewPager with disabled swipe behaviour
 */
class UnscrollableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewPager(context, attrs)
{
    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        // When swiping is off, the pager reports the event as unhandled, so it goes back to its
        // parent.
        return if (shouldScroll)
        {
            super.onTouchEvent(event)
        }
        else
        {
            false
        }
    }

    /**
     * Returning false here leaves touches to child views, so pages stay interactive while swiping
     * is off.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean
    {
        return if (shouldScroll)
        {
            super.onInterceptTouchEvent(event)
        }
        else
        {
            false
        }
    }

    private var shouldScroll = false

    fun setPagingEnabled(enabled: Boolean)
    {
        shouldScroll = enabled
    }
}
