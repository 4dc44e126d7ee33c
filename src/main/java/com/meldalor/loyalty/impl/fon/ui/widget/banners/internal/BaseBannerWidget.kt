/*
 * Base layout for banner cards that sizes itself from the screen width and shows a close control
 * in the top-end corner. The init block reads the display metrics once and adds the inflated close
 * container as the first child. Subclasses inflate their own content after that, so setIsClosable
 * has to be called to show or hide the control and to raise it back above that content. onMeasure
 * then sets the banner's size and measures every visible child against it.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.windowManager
import com.meldalor.loyalty.impl.fon.R

abstract class BaseBannerWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val isTablet = resources.getBoolean(R.bool.is_tablet)
    private val minWidth = resources.getDimensionPixelSize(R.dimen.loyalty_progress_min_width)
    private val minHeight = resources.getDimensionPixelSize(R.dimen.loyalty_progress_min_height)
    private val displayMetrics = DisplayMetrics()

    private val closableContainer: View =
        LayoutInflater.from(context).inflate(R.layout.v_banner_closable_container, null)

    init {
        // The metrics are read only once, at construction, so onMeasure keeps using this width
        // even if the display size changes later.
        context.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val containerLp = LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
            gravity = Gravity.END or Gravity.TOP
        }
        addView(closableContainer, containerLp)
    }

    protected fun setIsClosable(isClosable: Boolean, onCloseClickListener: () -> Unit) {
        closableContainer.run {
            when (isClosable) {
                true -> if (!isVisible) {
                    isVisible = true
                }
                false -> if (!isGone) {
                    isGone = true
                }
            }
        }

        closableContainer.setOnClickListener {
            onCloseClickListener()
        }
        // Subclass layouts are added after the container, so they would otherwise draw over it and
        // take its touches; bringToFront moves it to the end of the child order.
        closableContainer.bringToFront()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 80% of the screen width with a 1.8 aspect ratio; minimum size on tablets or when too small
        var measuredWidth = ((displayMetrics.widthPixels) * 0.8).toInt()
        var measuredHeight = (measuredWidth / 1.8).toInt()

        // The caller's measure specs are never consulted. Example: a widthPixels of 1080 gives 864
        // by 480. On any tablet, or if minWidth were larger than 864, the size falls back to
        // minWidth by minHeight.
        if (isTablet || measuredWidth < minWidth || measuredHeight < minHeight) {
            measuredWidth = minWidth
            measuredHeight = minHeight
        }

        for (index in 0 until childCount) {
            val child = getChildAt(index)

            if (child.visibility == View.GONE) continue

            // A child sized MATCH_PARENT gets exactly this size minus padding and margins, while
            // the WRAP_CONTENT close container is only capped by it.
            measureChildWithMargins(
                child,
                View.MeasureSpec.makeMeasureSpec(
                    measuredWidth,
                    View.MeasureSpec.EXACTLY
                ),
                0,
                View.MeasureSpec.makeMeasureSpec(
                    measuredHeight,
                    View.MeasureSpec.EXACTLY
                ),
                0
            )
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
