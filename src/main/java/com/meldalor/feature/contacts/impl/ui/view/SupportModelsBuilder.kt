/*
 * Turns a list of view objects into Epoxy models and adds them to the given controller in list
 * order. Support button objects become button models whose clicks go to the fragment's
 * onSupportButtonClick, and divider objects become divider models.
 */
package com.meldalor.feature.contacts.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.feature.contacts.impl.ui.widget.SupportButtonVO
import com.meldalor.feature.contacts.impl.ui.widget.SupportButtonWidget_

internal class SupportModelsBuilder(
    private val supportVOList: List<IViewObject>,
    private val fragment: ContactsFragment
) : Function1<EpoxyController, Unit> {

    override fun invoke(controller: EpoxyController) {
        // Each model takes its id from its view object. Items of any other type match no branch
        // and add nothing.
        supportVOList.forEach { viewObject ->
            when (viewObject) {
                is SupportButtonVO ->
                    SupportButtonWidget_()
                        .id(viewObject.id)
                        .viewObject(viewObject)
                        .onItemClickListener(fragment::onSupportButtonClick)
                        .addTo(controller)
                is DividerVO -> DividerWidget_().id(viewObject.id).acceptState(viewObject).addTo(controller)
            }
        }
    }
}
