/*
 * Click callback forwarding a tapped LineSubEventVO to the fragment's onSubEventClickListener,
 * nothing else.
 */
package com.meldalor.line.ui.view

import com.meldalor.line.ui.holder.LineSubEventVO

internal class LineFragmentUpdateItemsClosure1x1x6(
    private val fragment: LineFragment
) : (LineSubEventVO) -> Unit {

    override fun invoke(subEvent: LineSubEventVO) {
        fragment.onSubEventClickListener(subEvent)
    }
}
