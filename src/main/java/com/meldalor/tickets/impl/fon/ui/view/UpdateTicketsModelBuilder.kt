/*
 * Turns a list of view objects into Epoxy models for the tickets screen; an instance is the
 * function an EpoxyController runs to build its models. Each item is matched by its type to one
 * widget model. That model gets an id, its state and click callbacks that lead back to the
 * fragment or to its footer delegate. It is then added to the controller in list order, so the
 * list order is the screen order.
 */
package com.meldalor.tickets.impl.fon.ui.view

import com.airbnb.epoxy.EpoxyController
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.tickets.commons.ui.vo.TicketVO
import com.meldalor.tickets.impl.fon.ui.widget.TicketWidget_

/**
 * Builds the epoxy models of the tickets list from the given view objects.
 */
internal class UpdateTicketsModelBuilder(
    private val items: List<IViewObject>,
    private val fragment: TicketsFragment
) : (EpoxyController) -> Unit {

    /**
     * Runs on every model build, and items that match none of the five checked types add no model.
     */
    override fun invoke(withModels: EpoxyController) {
        for (item in items) {
            // Tickets are keyed by their own id so the controller can match each ticket across
            // rebuilds, and the widget gets separate callbacks for draft and published tickets.
            if (item is TicketVO) {
                TicketWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .onDraftTicketClickListener(EditDraftTicketCallback(fragment))
                    .onPublishedTicketClickListener(ShowPublishedTicketCallback(fragment))
                    .addTo(withModels)
            } else if (item is LoadingVO) {
                // The id is constant, so a loading item gets the same model id on every build.
                LoadingEpoxyModel_()
                    .id("LoadingVO")
                    .addTo(withModels)
            } else if (item is DividerVO) {
                DividerWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .addTo(withModels)
            } else if (item is ProblemStateVO) {
                // The problem state also uses a constant id, and its retry callback goes to the
                // fragment.
                ProblemStateWidget_()
                    .id("error")
                    .acceptState(item)
                    .onRetryCallback(RetryCallback(fragment))
                    .addTo(withModels)
            } else if (item is FooterVO) {
                // Every footer callback is built on the fragment's footer delegate rather than on
                // the fragment itself.
                FooterWidget_()
                    .id(item.id)
                    .viewObject(item)
                    .onFooterRollClickListener(FooterRollClickCallback(fragment.footerViewDelegate))
                    .onPhoneButtonClickListener(PhoneOrEmailClickCallback(fragment.footerViewDelegate))
                    .onEmailButtonClickListener(PhoneOrEmailTapCallback(fragment.footerViewDelegate))
                    .onLinkClickListener(LinkClickCallback(fragment.footerViewDelegate))
                    .addTo(withModels)
            }
        }
    }
}
