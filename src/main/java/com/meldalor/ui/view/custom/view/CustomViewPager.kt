/*
 * ViewPager whose swiping can be switched off: with pagingEnabled false, touch handling and
 * interception both return false without calling super, so drags reach child views and swiping
 * does not change the page.
 */
package com.meldalor.ui.view.custom.view

import android.content.Context
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class CustomViewPager @JvmOverloads constructor(
        context: Context,
        attrs : AttributeSet? = null
) : ViewPager(context, attrs) {

    var pagingEnabled: Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onTouchEvent(event)
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return pagingEnabled && super.onInterceptTouchEvent(event)
    }
}
