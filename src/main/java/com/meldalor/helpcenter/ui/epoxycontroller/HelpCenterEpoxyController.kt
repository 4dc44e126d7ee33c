/*
 * Turns a list of view objects into Epoxy models, building them off the main thread. Each
 * HelpCenterPageVO becomes a page widget keyed by its id and wired to uiEventCallback.
 */
package com.meldalor.helpcenter.ui.epoxycontroller

import com.airbnb.epoxy.AsyncEpoxyController
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent
import com.meldalor.helpcenter.ui.widget.HelpCenterPageVO
import com.meldalor.helpcenter.ui.widget.HelpCenterPageWidget_

class HelpCenterEpoxyController : AsyncEpoxyController() {
    /**
     * Must be assigned before the first model build, because buildModels reads it.
     */
    lateinit var uiEventCallback: (HelpCenterUiEvent) -> Unit

    var items: List<IViewObject> = emptyList()

    override fun buildModels() {
        items.forEach {
            // Items of any other type produce no model.
            when (it) {
                is HelpCenterPageVO -> {
                    HelpCenterPageWidget_()
                        .id(it.id)
                        .acceptState(it)
                        .onUiEventListener(uiEventCallback)
                        .addTo(this)
                }
            }
        }
    }
}
