/*
 * Epoxy carousel that snaps one item per page and reports the snapped position once scrolling
 * settles. The PagerSnapHelper is captured when the base class asks the factory for one, and
 * snapPosition stays null until then. A single scroll listener is attached only while an observer
 * is set. On each change to the idle state, the listener reads snapPosition and passes it to the
 * observer if it is not null.
 */
package com.meldalor.loyalty.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.meldalor.core.widget.epoxy.CustomCarousel

class PagerCarousel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CustomCarousel(context, attrs, defStyleAttr) {

    /**
     * Item snapping behaviour
     */
    private var snapHelper: PagerSnapHelper? = null

    /**
     * [snapPosition] observer
     */
    private var onSnapPositionChanged: ((Int) -> Unit)? = null
    /**
     * Kept as one instance so that setOnSnapPositionChangedListener can detach the same object it
     * attached earlier.
     */
    private val scrollListener = OnScrollListener()

    /**
     * Current item position
     */
    val snapPosition: Int?
        get() {
            // Returns null when there is no helper, no layout manager or no snapped view, for
            // example on an empty list. RecyclerView.NO_POSITION also becomes null.
            val snapHelper = snapHelper ?: return null
            val lm = layoutManager ?: return null
            val snapView = snapHelper.findSnapView(lm) ?: return null
            return lm.getPosition(snapView).takeIf { it != RecyclerView.NO_POSITION }
        }

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory = object : Carousel.SnapHelperFactory() {
        // Saves the helper that the base class installs, so snapPosition can query it later.
        override fun buildSnapHelper(context: Context): SnapHelper = PagerSnapHelper()
                .also { snapHelper = it }
    }

    /**
     * Set position changed observer
     */
    fun setOnSnapPositionChangedListener(onSnapPositionChanged: ((Int) -> Unit)? = null) {
        this.onSnapPositionChanged = onSnapPositionChanged

        // Removing first keeps repeated calls from registering the listener twice, and passing
        // null leaves it detached.
        removeOnScrollListener(scrollListener)
        if (onSnapPositionChanged != null) {
            addOnScrollListener(scrollListener)
        }
    }

    private fun notifyOnSnapPositionUpdate() {
        val position = snapPosition ?: return
        onSnapPositionChanged?.invoke(position)
    }

    private inner class OnScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Fires only when scrolling settles, not on every frame, so a scroll that ends on the
            // same item reports that same position again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                notifyOnSnapPositionUpdate()
            }
        }
    }
}
