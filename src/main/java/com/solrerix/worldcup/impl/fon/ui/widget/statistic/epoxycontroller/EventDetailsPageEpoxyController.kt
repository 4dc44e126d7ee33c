/*
 * Turns the items list into Epoxy models, adding one EventDetailsPageWidget_ for each
 * EventDetailsPageVO and wiring the widget's footer callbacks to the injected IFooterViewDelegate.
 * The phone and email buttons both call the same delegate method.
 */
package com.solrerix.worldcup.impl.fon.ui.widget.statistic.epoxycontroller

import com.airbnb.epoxy.AsyncEpoxyController
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.EventDetailsPageVO
import com.solrerix.worldcup.impl.fon.ui.widget.statistic.EventDetailsPageWidget_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.footer.api.ui.IFooterViewDelegate

class EventDetailsPageEpoxyController(
    private val viewDelegate: IFooterViewDelegate
) : AsyncEpoxyController() {

    /**
     * Setting this does not rebuild by itself; models are built from it only when a build is
     * requested on the controller.
     */
    var items: List<IViewObject> = emptyList()

    override fun buildModels() {
        // Each model's id is the VO's type name, so two items of the same type share an id; items
        // of any other type add no model.
        items.forEach { viewObject ->
            when (viewObject) {
                is EventDetailsPageVO -> EventDetailsPageWidget_()
                    .id(viewObject.type.name)
                    .viewObject(viewObject)
                    .onFooterRollClickListener(viewDelegate::onFooterRollClick)
                    .footerOnPhoneButtonClickListener(viewDelegate::onPhoneOrEmailButtonClick)
                    .footerOnEmailButtonClickListener(viewDelegate::onPhoneOrEmailButtonClick)
                    .footerOnLinkClickListener(viewDelegate::onLinkClickListener)
                    .addTo(this)
                else -> {
                }
            }
        }
    }
}
