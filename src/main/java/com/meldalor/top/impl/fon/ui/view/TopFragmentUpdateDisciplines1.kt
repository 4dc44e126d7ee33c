/*
 * Fills an Epoxy controller with one section model per TopSectionVO in the discipline list and
 * wires each model's click to the fragment's onSectionClicked.
 */
package com.meldalor.top.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.top.impl.fon.ui.holder.TopSectionEpoxyModel_
import com.meldalor.top.impl.fon.ui.vo.TopSectionVO

/**
 * @param items Дисциплины
 */
internal class TopFragmentUpdateDisciplines1(private val items: List<IViewObject>, private val topFragment: TopFragment): (EpoxyController) -> Unit {

    /**
     * Items of any other IViewObject type add nothing, so a list without sections leaves the
     * controller empty.
     */
    override fun invoke(withModels: EpoxyController) {
        with(topFragment) {
            items.forEach { item ->
                when (item) {
                    is TopSectionVO -> {
                        // Epoxy tells models apart by this id, so each section needs its own id.
                        TopSectionEpoxyModel_()
                            .id(item.id)
                            .viewObject(item)
                            .onClickListener(::onSectionClicked)
                            .addTo(withModels)
                    }
                }
            }
        }
    }
}
