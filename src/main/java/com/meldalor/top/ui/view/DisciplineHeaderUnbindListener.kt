/*
 * Singleton Epoxy unbind listener: whenever a discipline header model is detached from its holder,
 * it asks that holder to reset its scroll position.
 */
package com.meldalor.top.ui.view

import com.airbnb.epoxy.OnModelUnboundListener
import com.meldalor.top.ui.holder.TopDisciplineHeaderEpoxyModel
import com.meldalor.top.ui.holder.TopDisciplineHeaderEpoxyModel_

internal object DisciplineHeaderUnbindListener : OnModelUnboundListener<TopDisciplineHeaderEpoxyModel_, TopDisciplineHeaderEpoxyModel.Holder> {

    override fun onModelUnbound(model: TopDisciplineHeaderEpoxyModel_, view: TopDisciplineHeaderEpoxyModel.Holder) {
        view.resetScrollPosition()
    }
}
