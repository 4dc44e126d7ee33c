/*
 * An Epoxy unbound listener for the dictionary header. When a HelpCenterDictionaryHeaderWidget_
 * model is unbound, it calls the widget's onUnbind, which undoes the onBind done by the bound
 * listener.
 */
package com.meldalor.helpcenter.ui.view.util

import com.airbnb.epoxy.OnModelUnboundListener
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryHeaderWidget
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryHeaderWidget_

internal object HelpCenterViewUtilPopulateContentClosure1x1x5 :
    OnModelUnboundListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> {
    override fun onModelUnbound(
        model: HelpCenterDictionaryHeaderWidget_,
        widget: HelpCenterDictionaryHeaderWidget
    ) {
        widget.onUnbind()
    }

}
