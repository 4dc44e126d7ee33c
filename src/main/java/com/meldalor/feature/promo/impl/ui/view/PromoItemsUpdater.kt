/*
 * Builds the promo screen's list by turning each view object into an Epoxy model and adding it to
 * the given controller, in list order. Loading, markup text, spoiler headers, images, thematic
 * breaks, problem states, dividers and the footer each get their own model type. Each model's
 * actions are wired back to the fragment: URL clicks go to the fragment, spoiler toggles and retry
 * go to its view model, and footer buttons go to its footer delegate. Fragment properties are read
 * again on every call.
 */
package com.meldalor.feature.promo.impl.ui.view

import com.airbnb.epoxy.EpoxyController
import com.welmedor.markuprenderer.commons.ui.data.MarkupEntitySpoilerData
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupImageEpoxyModel_
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupSpoilerHeaderEpoxyModel_
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupTextEpoxyModel_
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupThematicBreakEpoxyModel_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_

/**
 * Implementing Function1 lets an instance be passed wherever a plain (EpoxyController) -> Unit
 * lambda is expected.
 */
internal class PromoItemsUpdater(
    private val items: List<IViewObject>,
    private val fragment: PromoFragment
) : Function1<EpoxyController, Unit> {

    /**
     * Each call adds the models to the controller and returns nothing, so the caller decides when
     * to build the models and which list to show.
     */
    override fun invoke(controller: EpoxyController) {
        // The order of the list becomes the order on screen. A view model that appends the footer
        // after the markup entities therefore gets it shown last.
        for (viewObject in items) {
            // The outer when is a statement, so an item whose type matches no branch adds nothing
            // and raises no error. Loading and problem-state models use fixed IDs ("LoadingVO",
            // "error"), so the list should hold at most one of each. The footer's phone and email
            // buttons share one delegate handler.
            when (viewObject) {
                is LoadingVO -> LoadingEpoxyModel_()
                    .id("LoadingVO")
                    .viewObject(viewObject)
                    .addTo(controller)
                is MarkupEntityVO -> when (viewObject) {
                    is MarkupEntityVO.Text -> {
                        // A safe cast is used, so a null spoiler, or spoiler data of any other
                        // kind, yields null here.
                        val spoilerHeaderReferent = viewObject.spoilerData as? MarkupEntitySpoilerData.HeaderReferent
                        // Only text that refers to a spoiler header becomes a toggleable header.
                        // All other text, including text inside a spoiler, uses the plain text
                        // model.
                        if (spoilerHeaderReferent == null) {
                            FonMarkupTextEpoxyModel_()
                                .id(viewObject.id)
                                .viewObject(viewObject)
                                .domainBaseUrl(fragment.appFeatures.siteBaseUrl)
                                .originBaseUrl(fragment.appFeatures.staticUrl)
                                .onUrlClickListener(fragment::onUrlClicked)
                                .markupTextRendererConfig(fragment.textRendererConfig)
                                .addTo(controller)
                        } else {
                            // Toggling calls the view model's toggleSpoiler. That call re-renders
                            // the whole list and pushes it back through the fragment into this
                            // updater.
                            FonMarkupSpoilerHeaderEpoxyModel_()
                                .id(viewObject.id)
                                .viewObject(viewObject)
                                .spoilerHeaderReferent(spoilerHeaderReferent)
                                .onSpoilerToggled(fragment.viewModel::toggleSpoiler)
                                .domainBaseUrl(fragment.appFeatures.siteBaseUrl)
                                .originBaseUrl(fragment.appFeatures.staticUrl)
                                .onUrlClickListener(fragment::onUrlClicked)
                                .markupTextRendererConfig(fragment.textRendererConfig)
                                .addTo(controller)
                        }
                    }
                    is MarkupEntityVO.Image -> FonMarkupImageEpoxyModel_()
                        .id(viewObject.id)
                        .viewObject(viewObject)
                        .domainBaseUrl(fragment.appFeatures.siteBaseUrl)
                        .originBaseUrl(fragment.appFeatures.staticUrl)
                        .onUrlClickListener(fragment::onUrlClicked)
                        .addTo(controller)
                    is MarkupEntityVO.ThematicBreak -> FonMarkupThematicBreakEpoxyModel_()
                        .id(viewObject.id)
                        .viewObject(viewObject)
                        .addTo(controller)
                }
                is ProblemStateVO -> ProblemStateWidget_()
                    .id("error")
                    .acceptState(viewObject)
                    .onRetryCallback { fragment.viewModel.retry() }
                    .addTo(controller)
                is DividerVO -> DividerWidget_()
                    .id(viewObject.id)
                    .acceptState(viewObject)
                    .addTo(controller)
                is FooterVO -> FooterWidget_()
                    .id(viewObject.id)
                    .viewObject(viewObject)
                    .onFooterRollClickListener(fragment.footerViewDelegate::onFooterRollClick)
                    .onPhoneButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                    .onEmailButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                    .onLinkClickListener(fragment.footerViewDelegate::onLinkClickListener)
                    .addTo(controller)
            }
        }
    }
}
