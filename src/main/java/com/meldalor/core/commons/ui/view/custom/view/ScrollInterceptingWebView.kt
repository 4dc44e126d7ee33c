/*
 * A WebView that tells a StatisticsScrollCallback whether the user is dragging it vertically. Each
 * scroll change installs a fresh touch listener that holds that scroll's positions. No listener
 * exists before the first scroll.
 */
package com.meldalor.core.commons.ui.view.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.meldalor.core.sportbook.api.event.StatisticsScrollCallback

class ScrollInterceptingWebView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NoActionModeWebView(context, attrs, defStyleAttr) {
    var onStatisticsScrollCallback: StatisticsScrollCallback? = null

    /**
     * Has the same effect as assigning the property directly. Passing null stops all reports.
     */
    fun acceptState(onStatisticsScrollCallback: StatisticsScrollCallback?) {
        this.onStatisticsScrollCallback = onStatisticsScrollCallback
    }

    override fun onScrollChanged(x: Int, y: Int, oldX: Int, oldY: Int) {
        super.onScrollChanged(x, y, oldX, oldY)
        setOnTouchListener { view, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    onStatisticsScrollCallback?.onStatisticsScrollVertically(false)
                }
                MotionEvent.ACTION_MOVE -> {
                    // The check uses the last scroll's positions, not this touch's. y=120 after
                    // oldY=118 differs by 2 and reports true, while y=0 at the top reports
                    // nothing.
                    if (Math.abs(y - oldY) > 1 && y != 0) {
                        onStatisticsScrollCallback?.onStatisticsScrollVertically(true)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    onStatisticsScrollCallback?.onStatisticsScrollVertically(false)
                }
                MotionEvent.ACTION_CANCEL -> {
                    onStatisticsScrollCallback?.onStatisticsScrollVertically(false)
                }
                else -> {

                }
            }
            // Returning true consumes the event, so the view's own onTouchEvent is called here to
            // keep WebView scrolling and clicks working.
            view?.onTouchEvent(event)
            true
        }
    }


}
