/*
 * A position callback that accepts any Int and does nothing.
 */
package com.meldalor.event.impl.ui.holder.eventquote

internal object EventPageScrollCallback : (Int) -> Unit {
    override fun invoke(position: Int) = Unit
}
