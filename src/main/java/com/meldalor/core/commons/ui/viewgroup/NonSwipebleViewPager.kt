package com.meldalor.core.commons.ui.viewgroup

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that pages only from code unless manual paging is switched on.
 */
open class NonSwipebleViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    private var isManualPagingEnabled = false

    fun setManualPagingEnabled(isEnabled: Boolean) {
        isManualPagingEnabled = isEnabled
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isManualPagingEnabled && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = isManualPagingEnabled && super.onTouchEvent(ev)
}
