/*
 * Wraps the footer roll's opened or closed state in a FooterRollClicked event and forwards it to
 * the UI event callback.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent

internal class FooterRollCallback(
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(isOpened: Boolean) {
        uiEventCallback.invoke(HelpCenterUiEvent.FooterRollClicked(isOpened))
    }
}
