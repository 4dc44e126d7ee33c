/*
 * Turns a list of view objects into Epoxy models and adds them to the given controller in list
 * order. Social button objects become button models whose clicks go to the fragment's
 * onSocialButtonClick, and divider objects become divider models.
 */
package com.meldalor.feature.contacts.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.feature.contacts.impl.ui.widget.SocialsButtonVO
import com.meldalor.feature.contacts.impl.ui.widget.SocialsButtonWidget_

internal class SocialsModelsBuilder(
    private val socialVOList: List<IViewObject>,
    private val fragment: ContactsFragment
) : Function1<EpoxyController, Unit> {

    override fun invoke(controller: EpoxyController) {
        // Each model takes its id from its view object. Items of any other type match no branch
        // and add nothing.
        socialVOList.forEach { viewObject ->
            when (viewObject) {
                is SocialsButtonVO ->
                    SocialsButtonWidget_()
                        .id(viewObject.id)
                        .viewObject(viewObject)
                        .onItemClickListener(fragment::onSocialButtonClick)
                        .addTo(controller)
                is DividerVO -> DividerWidget_().id(viewObject.id).acceptState(viewObject).addTo(controller)
            }
        }
    }
}
