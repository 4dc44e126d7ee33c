/*
 * Carousel that snaps one page at a time and reports which page it settles on. The PagerSnapHelper
 * is built by the Epoxy snap factory and cached here, so snapPosition() and the snapPosition
 * property do nothing and return null until that factory has run. A single scroll listener calls
 * back once scrolling goes idle, handing over the adapter position of the snapped view.
 * Registering null detaches it.
 */
package com.meldalor.loyalty.commons.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.epoxy.Carousel
import com.meldalor.core.commons.ui.widget.epoxy.CustomCarousel

class PagerCarousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CustomCarousel(context, attrs, defStyleAttr) {

    private var snapHelper: PagerSnapHelper? = null
    private val scrollListener = OnScrollListener()
    private var onSnapPositionChanged: ((position: Int) -> Unit)? = null

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory {
        return object : Carousel.SnapHelperFactory() {
            override fun buildSnapHelper(context: Context?): SnapHelper {
                val helper = PagerSnapHelper()
                // Kept so both snap queries below work with the same helper the carousel attached.
                snapHelper = helper
                return helper
            }
        }
    }

    fun snapPosition() {
        snapHelper?.let { helper ->
            layoutManager?.let { manager ->
                helper.findSnapView(manager)?.let { snapView ->
                    val distances = helper.calculateDistanceToFinalSnap(manager, snapView)
                    // Scrolls only when the snap view is off its resting spot. For example,
                    // distances of [120, 0] smooth-scroll 120px horizontally, while [0, 0] does
                    // nothing.
                    if (distances != null && (distances[0] != 0 || distances[1] != 0)) {
                        smoothScrollBy(distances[0], distances[1])
                    }
                }
            }
        }
    }

    /**
     * Null when there is no helper, no layout manager or no snap view, or when that view has no
     * adapter position.
     */
    val snapPosition: Int?
        get() = snapHelper
            ?.let { helper ->
                layoutManager?.let { layoutManager ->
                    helper.findSnapView(layoutManager)?.let { snapView ->
                        layoutManager.getPosition(snapView).takeIf { it != NO_POSITION }
                    }
                }
            }

    fun setOnSnapPositionChangedListener(onSnapPositionChanged: ((position: Int) -> Unit)? = null) {
        this.onSnapPositionChanged = onSnapPositionChanged
        // Removed first so a repeated call never attaches the listener twice.
        removeOnScrollListener(this.scrollListener)
        if (onSnapPositionChanged != null) {
            addOnScrollListener(this.scrollListener)
        }
    }

    private fun notifyOnSnapPositionUpdate() {
        val snapPosition = snapPosition
        if (snapPosition != null) {
            val position = snapPosition
            onSnapPositionChanged?.invoke(position)
        }
    }

    private inner class OnScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Reports only after motion settles, so one swipe gives one callback instead of one
            // per scrolled frame.
            if(newState == RecyclerView.SCROLL_STATE_IDLE){
                notifyOnSnapPositionUpdate()
            }
        }
    }
}
