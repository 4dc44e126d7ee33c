/*
 * Click callback passing the tapped LineEventVO straight to the fragment's onEventClicked.
 */
package com.meldalor.line.ui.view

import com.meldalor.line.ui.holder.LineEventVO

internal class LineFragmentUpdateItemsClosure1x1x3(
    val fragment: LineFragment
) : (LineEventVO) -> Unit {

    override fun invoke(event: LineEventVO) {
        fragment.onEventClicked(event)
    }
}
