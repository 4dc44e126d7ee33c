/*
 * Builds Epoxy models off the main thread from a list of view objects, turning each
 * HelpCenterPageVO into a page widget keyed by its id and wired to the shared UI event callback.
 * View objects of any other type are skipped.
 */
package com.meldalor.feature.helpcenter.impl.epoxycontroller

import com.airbnb.epoxy.AsyncEpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterPageVO
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterPageWidgetModel_

class HelpCenterEpoxyController : AsyncEpoxyController() {
    /**
     * Assigning this list does not request a rebuild; callers must call requestModelBuild
     * afterwards.
     */
    var items: List<IViewObject> = emptyList()
    /**
     * Must be set before the first model build, because reading an unset lateinit property throws.
     */
    lateinit var uiEventCallback: (HelpCenterUiEvent) -> Unit

    override fun buildModels() {
        items.forEach { vo ->
            when (vo) {
                is HelpCenterPageVO -> HelpCenterPageWidgetModel_()
                    .id(vo.id)
                    .acceptState(vo)
                    .onUiEventListener(uiEventCallback)
                    .addTo(this)
            }
        }
    }
}
