/*
 * Staggered grid layout manager based on IoobeWrapperStaggeredGridLayoutManager that turns off
 * predictive item animations, so RecyclerView skips the pre-layout animation pass.
 */
package com.meldalor.line.tablet.ui.view

import com.meldalor.core.ui.util.layoutmanager.IoobeWrapperStaggeredGridLayoutManager

class TabletLineFragmentInitWidgetsClosure1x4 internal constructor(
        spanCount: Int,
        orientation: Int
) : IoobeWrapperStaggeredGridLayoutManager(spanCount, orientation) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }
}
