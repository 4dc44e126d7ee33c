/*
 * Turns a list of news-detail view objects into Epoxy models on a controller, adding one model per
 * recognized item in list order. The builder is itself a function of an EpoxyController, so it can
 * be passed wherever a model-building lambda is expected. Every callback it wires leads back to
 * the fragment it holds: spoiler toggles and retries go to its viewModel, URL and button clicks to
 * its handlers, and footer actions to its footerViewDelegate. Markup text, spoiler header and
 * image models also share the fragment's site and static base URLs.
 */
package com.meldalor.feature.news.impl.ui.view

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
import com.meldalor.feature.news.commons.ui.vo.NewsFooterVO
import com.meldalor.feature.news.commons.ui.vo.NewsHeaderVO
import com.meldalor.feature.news.impl.ui.widget.NewsFooterWidgetModel_
import com.meldalor.feature.news.impl.ui.widget.NewsHeaderWidgetModel_

/**
 * Adds an epoxy model to the controller for each news details item.
 */
internal class NewsDetailsItemsBuilder(
    private val items: List<IViewObject>,
    private val fragment: NewsDetailsFragment,
) : (EpoxyController) -> Unit {

    /**
     * Epoxy only accepts models added through addTo while the controller is building models, so
     * this is meant to run as, or inside, the controller's build step rather than at an arbitrary
     * time.
     */
    override fun invoke(controller: EpoxyController) {
        // Models are added in the same order as items, which sets their on-screen order. An empty
        // list adds no models at all.
        items.forEach {
            // This when is a statement with no else branch, so an item of any type not listed here
            // adds nothing. ProblemStateVO, LoadingVO and DividerVO get constant string ids, so
            // their models keep the same id from one build to the next. Every other branch takes
            // its id from the item itself.
            when (it) {
                is NewsHeaderVO ->
                    NewsHeaderWidgetModel_()
                        .id(it.news.id)
                        .acceptState(it)
                        .addTo(controller)

                is MarkupEntityVO ->
                    when (it) {
                        is MarkupEntityVO.Text -> {
                            // A text that refers to a spoiler header is rendered as a toggleable header
                            val headerReferent = it.spoilerData as? MarkupEntitySpoilerData.HeaderReferent
                            // The safe cast yields null both when spoilerData is null and when it
                            // is some other spoiler type. Either way the text falls through to the
                            // plain text model below.
                            if (headerReferent != null) {
                                // Unlike plain text, this model also gets the spoiler referent and
                                // a toggle callback that goes to viewModel.toggleSpoiler. The view
                                // model is then expected to produce a new item list that shows or
                                // hides the spoiler's content.
                                FonMarkupSpoilerHeaderEpoxyModel_()
                                    .id(it.id)
                                    .viewObject(it)
                                    .spoilerHeaderReferent(headerReferent)
                                    .onSpoilerToggled(fragment.viewModel::toggleSpoiler)
                                    .domainBaseUrl(fragment.appFeatures.siteBaseUrl)
                                    .originBaseUrl(fragment.appFeatures.staticUrl)
                                    .onUrlClickListener(fragment::onUrlClicked)
                                    .markupTextRendererConfig(fragment.textRendererConfig)
                                    .addTo(controller)
                            } else {
                                // Plain text gets the same base URLs, link handler and renderer
                                // config as a spoiler header, but no toggle callback. A tap on a
                                // link still goes to the fragment's onUrlClicked.
                                FonMarkupTextEpoxyModel_()
                                    .id(it.id)
                                    .viewObject(it)
                                    .domainBaseUrl(fragment.appFeatures.siteBaseUrl)
                                    .originBaseUrl(fragment.appFeatures.staticUrl)
                                    .onUrlClickListener(fragment::onUrlClicked)
                                    .markupTextRendererConfig(
                                        fragment.textRendererConfig
                                    )
                                    .addTo(controller)
                            }
                        }
                        is MarkupEntityVO.Image -> FonMarkupImageEpoxyModel_()
                            .id(it.id)
                            .viewObject(it)
                            .domainBaseUrl(fragment.appFeatures.siteBaseUrl)
                            .originBaseUrl(fragment.appFeatures.staticUrl)
                            .onUrlClickListener(fragment::onUrlClicked)
                            .addTo(controller)
                        is MarkupEntityVO.ThematicBreak -> FonMarkupThematicBreakEpoxyModel_()
                            .id(it.id)
                            .viewObject(it)
                            .addTo(controller)
                    }

                is NewsFooterVO -> NewsFooterWidgetModel_()
                    .id(it.id)
                    .acceptState(it)
                    .onButtonClickListener(fragment::onButtonClicked)
                    .addTo(controller)

                is ProblemStateVO -> ProblemStateWidget_()
                    .id("ProblemStateVO")
                    .acceptState(it)
                    .onRetryCallback { fragment.viewModel.fetchNews() }
                    .addTo(controller)

                is LoadingVO -> LoadingEpoxyModel_()
                    .id("LoadingVO")
                    .viewObject(it)
                    .addTo(controller)

                is DividerVO -> DividerWidget_()
                    .id("DividerVO")
                    .acceptState(it)
                    .addTo(controller)

                is FooterVO -> FooterWidget_()
                    .id(it.id)
                    .viewObject(it)
                    .onFooterRollClickListener(fragment.footerViewDelegate::onFooterRollClick)
                    .onPhoneButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                    .onEmailButtonClickListener(fragment.footerViewDelegate::onPhoneOrEmailButtonClick)
                    .onLinkClickListener(fragment.footerViewDelegate::onLinkClickListener)
                    .addTo(controller)
            }
        }
    }
}
