/*
 * Forwards the widget's current event id to its click listener, ignoring clicks when isNotMatch is
 * set.
 */
package com.meldalor.line.impl.fon.ui.holder.table

private class QuotesBlockClickHandler(
    private val widget: LineTableEventWidget,
) : () -> Unit {

    override fun invoke() {
        val viewObject = widget.viewObject

        if (viewObject.isNotMatch) return

        widget.eventClickListener?.invoke(viewObject.eventId)
    }
}
