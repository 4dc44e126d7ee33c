package com.meldalor.drawer.impl.ui.widget.drawerheadertop

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.meldalor.drawer.impl.R

/**
 * Placeholder shown while the balance loads, with a shimmer that callers start and stop.
 */
internal class DrawerLoadingBalanceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // The layout must be inflated before the shimmer view is looked up
    init {
        inflate(context, R.layout.v_drawer_loading_balance, this)
    }

    /**
     * Looked up after inflation; the lookup fails if the layout does not contain this id.
     */
    private val shimmerView: ShimmerFrameLayout = findViewById(R.id.shimmer_background_view)

    /**
     * start shimmer loading
     */
    fun startShimmer() = shimmerView.startShimmer()

    /**
     * stopping shimmer loading
     */
    fun stopShimmer() = shimmerView.stopShimmer()
}
