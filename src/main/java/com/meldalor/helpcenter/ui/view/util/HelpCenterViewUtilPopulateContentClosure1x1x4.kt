/*
 * An Epoxy bound listener for the dictionary header. Each time a HelpCenterDictionaryHeaderWidget_
 * model is bound to its view, it calls that widget's onBind, which pairs with the onUnbind
 * listener.
 */
package com.meldalor.helpcenter.ui.view.util

import com.airbnb.epoxy.OnModelBoundListener
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryHeaderWidget
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryHeaderWidget_

internal object HelpCenterViewUtilPopulateContentClosure1x1x4 :
    OnModelBoundListener<HelpCenterDictionaryHeaderWidget_, HelpCenterDictionaryHeaderWidget> {
    override fun onModelBound(
        model: HelpCenterDictionaryHeaderWidget_,
        widget: HelpCenterDictionaryHeaderWidget,
        position: Int
    ) {
        widget.onBind()
    }

}
