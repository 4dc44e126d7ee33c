package com.meldalor.betting.impl.ui.widget.internal

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Placeholder shown in the single bet info while the coupon item is loading: a shimmering frame
 * that SingleBetInfoWidget starts and stops together with its visibility.
 */
class SingleBetInfoLoadingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr)
