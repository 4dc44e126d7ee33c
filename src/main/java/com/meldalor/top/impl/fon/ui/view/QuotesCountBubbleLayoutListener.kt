package com.meldalor.top.impl.fon.ui.view

import android.view.View

class QuotesCountBubbleLayoutListener(
    private val anchorView: View?,
    private val fragment: TopFragment
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself on the first layout so the bubble is placed only once per
        // registration.
        v.removeOnLayoutChangeListener(this)
        // Place the bubble under the anchor (or the container's bottom), but never above its minimum Y.
        val contentHeight = anchorView?.bottom ?: fragment.itemsContainer.height
        // Example: with the anchor bottom at 300 and a minimum Y of 420.5, the bubble is placed at
        // Y 420.0, since the minimum is truncated to an Int.
        fragment.quotesCountBubble.y = contentHeight.coerceAtLeast(fragment.quotesCountBubbleMinY.toInt()).toFloat()
    }
}
