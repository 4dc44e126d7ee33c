/*
 * Forwards a click to the widget's reloadTranslationClickListener method.
 */
package com.meldalor.event.impl.ui.widget.eventheader

internal class ReloadTranslationClickListener(private val widget: EventHeaderLandscapeWidget) : () -> Unit {
    override fun invoke() {
        widget.reloadTranslationClickListener()
    }
}
