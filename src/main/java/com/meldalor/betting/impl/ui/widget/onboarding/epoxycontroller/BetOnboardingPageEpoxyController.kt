/*
 * Turns the items list into Epoxy models. Each BetOnboardingPageVO becomes a quote page model or a
 * system page model, keyed by its id, carrying the VO and the shared close callback.
 */
package com.meldalor.betting.impl.ui.widget.onboarding.epoxycontroller

import com.airbnb.epoxy.AsyncEpoxyController
import com.meldalor.betting.impl.ui.widget.onboarding.BetOnboardingComboQuotePageWidget_
import com.meldalor.betting.impl.ui.widget.onboarding.BetOnboardingComboSystemPageWidget_
import com.meldalor.betting.impl.ui.widget.onboarding.BetOnboardingPageVO
import com.meldalor.core.api.ui.vo.IViewObject

class BetOnboardingPageEpoxyController(
    private val onCloseCallback: () -> Unit
) : AsyncEpoxyController() {

    /**
     * This is a plain property, so assigning a new list does not start a rebuild by itself;
     * buildModels reads it only when a model build runs.
     */
    var items: List<IViewObject> = listOf()

    override fun buildModels() {
        items.forEach {
            // Items that are any other IViewObject type produce no model, so they are silently
            // left out of the pages.
            when (it) {
                is BetOnboardingPageVO -> when (it.type) {
                    BetOnboardingPageVO.Type.COMBO_QUOTE ->
                        BetOnboardingComboQuotePageWidget_()
                            .id(it.id).viewObject(it).onCloseCallback(onCloseCallback).addTo(this
                        )
                    BetOnboardingPageVO.Type.COMBO_SYSTEM ->
                        BetOnboardingComboSystemPageWidget_()
                            .id(it.id).viewObject(it).onCloseCallback(onCloseCallback).addTo(this)
                }
            }
        }
    }
}
