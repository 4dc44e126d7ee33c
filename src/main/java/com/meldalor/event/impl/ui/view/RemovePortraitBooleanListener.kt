/*
 * A Boolean listener that ignores navigateToHeader and does nothing.
 */
package com.meldalor.event.impl.ui.view

internal object RemovePortraitBooleanListener : (Boolean) -> Unit {
    override fun invoke(navigateToHeader: Boolean) = Unit
}
