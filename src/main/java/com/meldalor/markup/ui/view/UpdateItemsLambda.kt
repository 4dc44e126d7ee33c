/*
 * Builds the Epoxy models for the markup screen from a list of view objects, adding one model per
 * item to the controller it is invoked with. It works as an `(EpoxyController) -> Unit`, so one
 * instance can be passed wherever a model-building callback is expected. Markup text, spoiler
 * header and image models get their base URLs, renderer config and click listeners from the
 * fragment, and the footer's listeners all wrap the fragment's footer delegate. An item whose type
 * matches no branch adds no model.
 */
package com.meldalor.markup.ui.view

import com.airbnb.epoxy.EpoxyController
import com.welmedor.markuprenderer.commons.ui.data.MarkupEntitySpoilerData
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupImageEpoxyModel_
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupSpoilerHeaderEpoxyModel_
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupTextEpoxyModel_
import com.welmedor.markuprenderer.fon.ui.holder.FonMarkupThematicBreakEpoxyModel_
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingVO
import com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui.SponsorLoadingWidget_
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_

/**
 * Holds a fixed item list, and the fragment is read again on every invoke, so each build uses the
 * fragment's current config and delegates.
 */
internal class UpdateItemsLambda(
    private val items: List<IViewObject>,
    private val fragment: MarkupFragment,
) : (EpoxyController) -> Unit {

    /**
     * Models are added in the order of items, so the list order is the on-screen order.
     */
    override fun invoke(withModels: EpoxyController) {
        items.forEach { item ->
            when (item) {
                is SponsorLoadingVO -> {
                    SponsorLoadingWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .addTo(withModels)
                }
                is MarkupEntityVO -> when (item) {
                    is MarkupEntityVO.Text -> {
                        // Only a `HeaderReferent` turns a text entity into a spoiler header; any
                        // other spoiler data, or null, renders as plain text.
                        val referent = item.spoilerData as? MarkupEntitySpoilerData.HeaderReferent

                        if (referent == null) {
                            FonMarkupTextEpoxyModel_()
                                .id(item.id)
                                .viewObject(item)
                                .domainBaseUrl(fragment.appFeatures.siteBaseUrl)
                                .originBaseUrl(fragment.appFeatures.staticUrl)
                                .onUrlClickListener(TextUrlClickListener(fragment))
                                .markupTextRendererConfig(fragment.textRendererConfig)
                                .addTo(withModels)
                        } else {
                            // Spoiler toggles from this header go to the fragment's view model
                            // through `SpoilerToggledListener`, and its links use a separate
                            // listener from plain text.
                            FonMarkupSpoilerHeaderEpoxyModel_()
                                .id(item.id)
                                .viewObject(item)
                                .spoilerHeaderReferent(referent)
                                .onSpoilerToggled(SpoilerToggledListener(fragment.viewModel))
                                .domainBaseUrl(fragment.appFeatures.siteBaseUrl)
                                .originBaseUrl(fragment.appFeatures.staticUrl)
                                .onUrlClickListener(SpoilerUrlClickListener(fragment))
                                .markupTextRendererConfig(fragment.textRendererConfig)
                                .addTo(withModels)
                        }
                    }
                    is MarkupEntityVO.Image -> {
                        FonMarkupImageEpoxyModel_()
                            .id(item.id)
                            .viewObject(item)
                            .domainBaseUrl(fragment.appFeatures.siteBaseUrl)
                            .originBaseUrl(fragment.appFeatures.staticUrl)
                            .onUrlClickListener(ImageUrlClickListener(fragment))
                            .addTo(withModels)
                    }
                    is MarkupEntityVO.ThematicBreak -> {
                        FonMarkupThematicBreakEpoxyModel_()
                            .id(item.id)
                            .viewObject(item)
                            .addTo(withModels)
                    }
                }
                is ProblemStateVO -> {
                    // The id is the constant "error", not an item id, so only one problem state
                    // can be added per build without repeating an id.
                    ProblemStateWidget_()
                        .id("error")
                        .acceptState(item)
                        .addTo(withModels)
                }
                is DividerVO -> DividerWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .addTo(withModels)
                is FooterVO -> {
                    // All four footer listeners wrap the same `footerViewDelegate` instance.
                    FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener(FooterRollClickListener(fragment.footerViewDelegate))
                        .onPhoneButtonClickListener(PhoneButtonClickListener(fragment.footerViewDelegate))
                        .onEmailButtonClickListener(EmailButtonClickListener(fragment.footerViewDelegate))
                        .onLinkClickListener(LinkClickListener(fragment.footerViewDelegate))
                        .addTo(withModels)
                }
            }
        }
    }
}
