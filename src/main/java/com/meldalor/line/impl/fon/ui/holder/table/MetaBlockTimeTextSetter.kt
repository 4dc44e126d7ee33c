/*
 * Writes an already formatted time string into the given meta block's time view.
 */
package com.meldalor.line.impl.fon.ui.holder.table

private class MetaBlockTimeTextSetter(
    private val block: LineTableEventWidget.MetaBlock,
) : (String) -> Unit {

    override fun invoke(formattedTime: String) {
        block.eventTimeTv.text = formattedTime

    }
}
