/*
 * Turns a flat list of help-center view objects into Epoxy models, one model per recognised item,
 * added to the controller in list order. An instance is itself a function of EpoxyController, so
 * it can be handed to anything that accepts such a builder and be run on every rebuild. Each item
 * is matched by runtime type and gets a widget model with an id, its state, margins, base URLs and
 * listeners. Widget clicks are wrapped into HelpCenterUiEvent values for uiEventCallback, while
 * URL clicks and rich-text content requests go straight to their own listeners. The optional hook
 * is attached only after every model has been added.
 */
package com.meldalor.feature.helpcenter.impl.view.util

import androidx.lifecycle.LiveData

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.LoadingVO
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.viewholder.LoadingEpoxyModel_
import com.meldalor.core.impl.fon.ui.widget.ProblemStateWidget_
import com.meldalor.core.ui.viewholder.SimpleTextEpoxyModel_
import com.meldalor.core.ui.viewholder.SimpleTextVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.core.uikit.widgets.divider.DividerWidget_
import com.meldalor.core.uikit.widgets.footer.FooterVO
import com.meldalor.core.uikit.widgets.footer.FooterWidget_
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleCompactVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleFeedbackVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleShareVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterCategoryVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryCategoryVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterDictionaryHeaderVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterSearchResultItemVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterTermCompactVO
import com.meldalor.feature.helpcenter.impl.event.HelpCenterUiEvent
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterArticleCompactWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterArticleFeedbackWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterArticleShareWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterCategoryWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterDictionaryCategoryWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterDictionaryHeaderWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterSearchResultItemModel_
import com.meldalor.feature.helpcenter.impl.widget.HelpCenterTermCompactWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.richtext.RTImageWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.richtext.RTLinkButtonWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.richtext.RTSpoilerWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.richtext.RTTableWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.richtext.RTTextWidgetModel_
import com.meldalor.feature.helpcenter.impl.widget.richtext.RTVideoWidgetModel_

/**
 * Holds one snapshot of content plus everything the widgets need to render it and report clicks.
 * Nothing here is mutated, so invoking the same instance twice yields the same models.
 * recyclerView serves two purposes: it backs the dictionary header's jump callback, and its
 * context turns dictionary category captions into text for their ids.
 */
internal class HelpCenterPopulateContentBuilder(
    private val items: List<IViewObject>,
    private val doOnNextBuild: (() -> Unit)?,
    private val scrollPosition: LiveData<Int>,
    private val recyclerView: EpoxyRecyclerView,
    private val textRendererConfig: RTTextRendererConfig,
    private val articleHorizontalMargin: Int,
    private val urlClickListener: (String, String) -> Unit,
    private val showRtContentListener: (List<RTEntity>) -> Unit,
    private val appFeatures: IAppFeatures,
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit
) : (EpoxyController) -> Unit {

    /**
     * Epoxy diffs models by id, and ids must be unique within one build unless the controller
     * filters duplicates. Fixed ids ("dic_header", "LoadingVO", "problem") therefore allow at most
     * one such item per list. Prefixes such as "category_" and "article_" keep equal numeric ids
     * from different item types apart. Rich-text items, dividers and footers use item.id
     * unprefixed, so those ids must not clash with each other.
     */
    override fun invoke(withModels: EpoxyController) {
        // These locals hold the same references as the constructor properties; every property is a
        // val, so the listeners built below see the same values either way.
        val items = items
        // The dictionary header receives the LiveData object itself rather than its current value.
        val scrollPosition = scrollPosition
        val recyclerView = recyclerView
        val textRendererConfig = textRendererConfig
        // Only article-style widgets get this margin: simple text, rich text, share and feedback.
        // Category, term, search, loading, problem, divider and footer models get none.
        val horizontalMargin = articleHorizontalMargin
        val onUrlClickListener = urlClickListener
        val showRtContentListener = showRtContentListener
        // siteBaseUrl and staticUrl are read again for every model that needs them and passed as
        // the domain and origin base-URL pair to every rich-text widget.
        val appFeatures = appFeatures
        val uiEventCallback = uiEventCallback
        // The index is needed only for neighbour-aware widgets. Example with [Text, Spoiler,
        // Spoiler, LinkButton]: the spoiler at index 1 is not preceded by a spoiler but is
        // followed by one. The spoiler at index 2 is preceded by one but not followed. The link
        // button at index 3 equals lastIndex and is marked last. getOrNull turns index -1 or size
        // into null, so the first and last items never count as having a spoiler neighbour.
        for ((index, item) in items.withIndex()) {
            // This when is used as a statement with no else branch, so an item of any other type
            // adds no model and raises no error. RTEntityVO subtypes are matched one by one, so an
            // RTEntityVO subtype not listed here is dropped as well. The dictionary category id is
            // built from its caption resolved in the current context, so two categories with the
            // same caption text produce the same id.
            when (item) {
                is HelpCenterCategoryVO ->
                    HelpCenterCategoryWidgetModel_()
                        .id("category_${item.id}")
                        .acceptState(item)
                        .onCategoryClickListener({ id, routeFromRoot -> uiEventCallback(HelpCenterUiEvent.CategoryClicked(id, routeFromRoot)) })
                        .addTo(withModels)

                is HelpCenterArticleCompactVO ->
                    HelpCenterArticleCompactWidgetModel_()
                        .id("article_${item.id}")
                        .acceptState(item)
                        .onPostClickListener({ id, routeFromRoot -> uiEventCallback(HelpCenterUiEvent.PostClicked(id, routeFromRoot)) })
                        .addTo(withModels)

                is HelpCenterDictionaryHeaderVO ->
                    HelpCenterDictionaryHeaderWidgetModel_()
                        .id("dic_header")
                        .acceptState(item)
                        .onGoToPositionClickListener(ScrollPositionCallback(recyclerView))
                        .scrollPosition(scrollPosition)
                        .addTo(withModels)

                is HelpCenterDictionaryCategoryVO ->
                    HelpCenterDictionaryCategoryWidgetModel_()
                        .id("dict_cat_${item.caption.get(recyclerView.context)}")
                        .acceptState(item)
                        .addTo(withModels)

                is HelpCenterTermCompactVO ->
                    HelpCenterTermCompactWidgetModel_()
                        .id("term_${item.id}")
                        .acceptState(item)
                        .onPostClickListener({ id, routeFromRoot -> uiEventCallback(HelpCenterUiEvent.PostClicked(id, routeFromRoot)) })
                        .addTo(withModels)

                is HelpCenterSearchResultItemVO ->
                    HelpCenterSearchResultItemModel_()
                        .id("search_item_${item.id}")
                        .acceptState(item)
                        .onPostClickListener({ id, routeFromRoot -> uiEventCallback(HelpCenterUiEvent.PostClicked(id, routeFromRoot)) })
                        .addTo(withModels)

                is SimpleTextVO ->
                    SimpleTextEpoxyModel_()
                        .id(item.id)
                        .viewObject(item)
                        .textStyle(textRendererConfig.textAppearances.heading1TextAppearance)
                        .horizontalMargin(horizontalMargin)
                        .addTo(withModels)

                is RTEntityVO.Text ->
                    RTTextWidgetModel_()
                        .id(item.id)
                        .acceptState(item)
                        .config(textRendererConfig)
                        .horizontalMargin(horizontalMargin)
                        .onUrlClickListener(onUrlClickListener)
                        .onShowRTContentListener(showRtContentListener)
                        .domainBaseUrl(appFeatures.siteBaseUrl)
                        .originBaseUrl(appFeatures.staticUrl)
                        .addTo(withModels)

                is RTEntityVO.Image ->
                    RTImageWidgetModel_()
                        .id(item.id)
                        .acceptState(item)
                        .onImageClickListener({ url: String -> uiEventCallback(HelpCenterUiEvent.ImageClicked(url)) })
                        .horizontalMargin(horizontalMargin)
                        .domainBaseUrl(appFeatures.siteBaseUrl)
                        .originBaseUrl(appFeatures.staticUrl)
                        .addTo(withModels)

                is RTEntityVO.Video ->
                    RTVideoWidgetModel_()
                        .id(item.id)
                        .acceptState(item)
                        .onVideoThumbnailClickListener({ url: String -> uiEventCallback(HelpCenterUiEvent.VideoThumbnailClicked(url)) })
                        .horizontalMargin(horizontalMargin)
                        .domainBaseUrl(appFeatures.siteBaseUrl)
                        .originBaseUrl(appFeatures.staticUrl)
                        .addTo(withModels)

                is RTEntityVO.LinkButton ->
                    RTLinkButtonWidgetModel_()
                        .id(item.id)
                        .acceptState(item)
                        .onUrlClickListener(onUrlClickListener)
                        .horizontalMargin(horizontalMargin)
                        .domainBaseUrl(appFeatures.siteBaseUrl)
                        .originBaseUrl(appFeatures.staticUrl)
                        .isLastItem(items.lastIndex == index)
                        .addTo(withModels)

                is RTEntityVO.Spoiler ->
                    RTSpoilerWidgetModel_()
                        .id(item.id)
                        .acceptState(item)
                        .isPrecededImmediatelyBySpoiler(
                            items.getOrNull(index - 1) is RTEntityVO.Spoiler
                        )
                        .isFollowedImmediatelyBySpoiler(
                            items.getOrNull(index + 1) is RTEntityVO.Spoiler
                        )
                        .isLastItem(items.lastIndex == index)
                        .config(textRendererConfig)
                        .onUrlClickListener(onUrlClickListener)
                        .onShowRTContentListener(showRtContentListener)
                        .horizontalMargin(horizontalMargin)
                        .domainBaseUrl(appFeatures.siteBaseUrl)
                        .originBaseUrl(appFeatures.staticUrl)
                        .addTo(withModels)

                is RTEntityVO.Table ->
                    RTTableWidgetModel_()
                        .id(item.id)
                        .acceptState(item)
                        .config(textRendererConfig)
                        .onUrlClickListener(onUrlClickListener)
                        .onImageClickListener({ url: String -> uiEventCallback(HelpCenterUiEvent.ImageClicked(url)) })
                        .onShowRTContentListener(showRtContentListener)
                        .horizontalMargin(horizontalMargin)
                        .domainBaseUrl(appFeatures.siteBaseUrl)
                        .originBaseUrl(appFeatures.staticUrl)
                        .addTo(withModels)

                is HelpCenterArticleShareVO ->
                    HelpCenterArticleShareWidgetModel_()
                        .id("share_${item.id}")
                        .acceptState(item)
                        .horizontalMargin(horizontalMargin)
                        .onArticleShare({ uiEventCallback(HelpCenterUiEvent.ShareArticle(item.id, item.routeFromRoot)) })
                        .addTo(withModels)

                is HelpCenterArticleFeedbackVO ->
                    HelpCenterArticleFeedbackWidgetModel_()
                        .id("feedback_${item.id}")
                        .acceptState(item)
                        .horizontalMargin(horizontalMargin)
                        .onArticleUsefulnessRated({ isUseful -> uiEventCallback(HelpCenterUiEvent.RateArticle(item.id, item.articleHelper, isUseful)) })
                        .addTo(withModels)

                is LoadingVO ->
                    LoadingEpoxyModel_()
                        .id("LoadingVO")
                        .viewObject(item)
                        .addTo(withModels)

                is ProblemStateVO ->
                    ProblemStateWidget_()
                        .id("problem")
                        .acceptState(item)
                        .addTo(withModels)

                is DividerVO ->
                    DividerWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .addTo(withModels)

                is FooterVO ->
                    FooterWidget_()
                        .id(item.id)
                        .viewObject(item)
                        .onFooterRollClickListener({ isExpanded: Boolean -> uiEventCallback(HelpCenterUiEvent.FooterRollClicked(isExpanded)) })
                        .onPhoneButtonClickListener({ url: String -> uiEventCallback(HelpCenterUiEvent.PhoneOrEmailClicked(url)) })
                        .onEmailButtonClickListener({ url: String -> uiEventCallback(HelpCenterUiEvent.PhoneOrEmailClicked(url)) })
                        .onLinkClickListener({ url: String -> uiEventCallback(HelpCenterUiEvent.LinkClicked(url)) })
                        .addTo(withModels)
            }
        }

        // The hook is attached after all models are added and again on every invocation of this
        // builder. A null hook attaches nothing. The block is wrapped in a new lambda rather than
        // handed over directly.
        doOnNextBuild?.let { block -> withModels.doOnNextBuild { block() } }
    }
}
