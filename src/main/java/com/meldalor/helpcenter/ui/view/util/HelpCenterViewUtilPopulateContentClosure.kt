/*
 * Turns a fixed list of help-center view objects into Epoxy models and adds them, in list order,
 * to the controller it is invoked with. The class is itself a function over EpoxyController, so
 * the list and all listeners are captured at construction and every call builds models from that
 * same list. Clicks on categories, articles, terms, search results, images and video thumbnails
 * are reported as HelpCenterUiEvent values through one callback, while rich-text links go straight
 * to the URL listeners. Every rich-text entity widget gets the article horizontal margin and the
 * site and static base URLs from AppFeatures. After the models are added, an optional callback is
 * handed to the controller for its next build.
 */
package com.meldalor.helpcenter.ui.view.util

import androidx.lifecycle.LiveData
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.DividerWidget_
import com.meldalor.core.ui.holder.EmptyStateEpoxyModel_
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingEpoxyModel_
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateEpoxyModel_
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.holder.SimpleTextEpoxyModel_
import com.meldalor.core.ui.holder.SimpleTextVO
import com.meldalor.core.util.extensions.doOnNextBuild
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.helpcenter.ui.event.HelpCenterUiEvent
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleCompactVO
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleCompactWidget_
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackVO
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackWidget_
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleShareVO
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleShareWidget_
import com.meldalor.helpcenter.ui.widget.HelpCenterCategoryVO
import com.meldalor.helpcenter.ui.widget.HelpCenterCategoryWidget_
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryCategoryVO
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryCategoryWidget_
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryHeaderVO
import com.meldalor.helpcenter.ui.widget.HelpCenterDictionaryHeaderWidget_
import com.meldalor.helpcenter.ui.widget.HelpCenterSearchResultItemVO
import com.meldalor.helpcenter.ui.widget.HelpCenterSearchResultItem_
import com.meldalor.helpcenter.ui.widget.HelpCenterTermCompactVO
import com.meldalor.helpcenter.ui.widget.HelpCenterTermCompactWidget_
import com.meldalor.helpcenter.ui.widget.richtext.RTImageWidget_
import com.meldalor.helpcenter.ui.widget.richtext.RTLinkButtonWidget_
import com.meldalor.helpcenter.ui.widget.richtext.RTSpoilerWidget_
import com.meldalor.helpcenter.ui.widget.richtext.RTTableWidget_
import com.meldalor.helpcenter.ui.widget.richtext.RTTextWidget_
import com.meldalor.helpcenter.ui.widget.richtext.RTVideoWidget_

/**
 * Holds everything one build needs. recyclerView has two jobs: it is the scroll target for the
 * dictionary header, and it supplies the context that turns dictionary category captions into ids.
 * scrollPosition is passed unchanged to the dictionary header widget. doOnNextBuild may be null,
 * in which case no post-build work is registered.
 */
internal class HelpCenterViewUtilPopulateContentClosure(
    private val items: List<IViewObject>,
    private val uiEventCallback: (HelpCenterUiEvent) -> Unit,
    private val recyclerView: EpoxyRecyclerView,
    private val scrollPosition: LiveData<*>,
    private val textRendererConfig: RTTextRendererConfig,
    private val articleHorizontalMargin: Int,
    private val urlClickListener: (url: String, title: String?) -> Unit,
    private val showRtContentListener: (url: String) -> Unit,
    private val appFeatures: AppFeatures,
    private val doOnNextBuild: (() -> Unit)?
) : (EpoxyController) -> Unit {
    /**
     * Adds one model per matching item and nothing for items of any other type, since the when has
     * no else branch. Epoxy expects model ids to be unique within a build. The type prefixes keep
     * a category and an article that share id 7 apart as category_7 and article_7. The fixed ids
     * dic_header, loading, problem and empty_screen allow only one such item per list, and two
     * dictionary categories whose captions resolve to the same text would get the same id.
     */
    override fun invoke(controller: EpoxyController) {
        // The index is used only by the neighbour-aware rich-text widgets. For items [Text,
        // Spoiler, Spoiler], the spoiler at index 1 is not preceded by a spoiler but is followed
        // by one. The spoiler at index 2 is preceded, not followed, and is the last item because
        // lastIndex is 2. getOrNull returns null past either end, and null is never a Spoiler, so
        // the first and last items see no neighbour on that side.
        items.forEachIndexed { i, item ->
            when (item) {
                is HelpCenterCategoryVO -> HelpCenterCategoryWidget_()
                    .id("category_${item.id}")
                    .acceptState(item)
                    .onCategoryClickListener { categoryId, routeFromRoot ->
                        uiEventCallback(HelpCenterUiEvent.CategoryClicked(
                            id = categoryId,
                            routeFromRoot = routeFromRoot
                        ))
                    }
                    .addTo(controller)

                is HelpCenterArticleCompactVO -> HelpCenterArticleCompactWidget_()
                    .id("article_${item.id}")
                    .acceptState(item)
                    .onPostClickListener { articleId, routeFromRoot ->
                        uiEventCallback(HelpCenterUiEvent.PostClicked(
                            id = articleId,
                            routeFromRoot = routeFromRoot
                        ))
                    }
                    .addTo(controller)

                is HelpCenterDictionaryHeaderVO -> HelpCenterDictionaryHeaderWidget_()
                    .id("dic_header")
                    .acceptState(item)
                    .onGoToPositionClickListener {
                        // Scrolls the same recycler view these models are added to, using the
                        // position the header widget reports when one of its go-to entries is
                        // clicked.
                        HelpCenterViewUtil.scrollToPosition(
                            recyclerView = recyclerView,
                            position = it
                        )
                    }
                    .scrollPosition(scrollPosition)
                    .onBind(HelpCenterViewUtilPopulateContentClosure1x1x4)
                    .onUnbind(HelpCenterViewUtilPopulateContentClosure1x1x5)
                    .addTo(controller)

                is HelpCenterDictionaryCategoryVO -> HelpCenterDictionaryCategoryWidget_()
                    .id("dict_cat_${item.caption.get(recyclerView.context)}")
                    .acceptState(item)
                    .addTo(controller)

                is HelpCenterTermCompactVO -> HelpCenterTermCompactWidget_()
                    .id("term_${item.id}")
                    .acceptState(item)
                    .onPostClickListener { termId, routeFromRoot ->
                        uiEventCallback(HelpCenterUiEvent.PostClicked(
                            id = termId,
                            routeFromRoot = routeFromRoot
                        ))
                    }
                    .addTo(controller)

                is HelpCenterSearchResultItemVO -> HelpCenterSearchResultItem_()
                    .id("search_item_${item.id}")
                    .acceptState(item)
                    .onPostClickListener { articleId, routeFromRoot ->
                        uiEventCallback(HelpCenterUiEvent.PostClicked(
                            id = articleId,
                            routeFromRoot = routeFromRoot
                        ))
                    }
                    .addTo(controller)

                // region RT entities
                is SimpleTextVO -> SimpleTextEpoxyModel_()
                    .id(item.id)
                    .viewObject(item)
                    .textStyle(textRendererConfig.textAppearances.heading1TextAppearance)
                    .horizontalMargin(articleHorizontalMargin)
                    .addTo(controller)

                is RTEntityVO.Text -> RTTextWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .config(textRendererConfig)
                    .horizontalMargin(articleHorizontalMargin)
                    .onUrlClickListener(urlClickListener)
                    .onShowRTContentListener(showRtContentListener)
                    .domainBaseUrl(appFeatures.siteBaseUrl)
                    .originBaseUrl(appFeatures.staticUrl)
                    .addTo(controller)

                is RTEntityVO.Image -> RTImageWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .onImageClickListener {
                        // The value reported by the image widget is wrapped unchanged in an
                        // ImageClicked event, the same event a table sends for an image inside it.
                        uiEventCallback(HelpCenterUiEvent.ImageClicked(it))
                    }
                    .horizontalMargin(articleHorizontalMargin)
                    .domainBaseUrl(appFeatures.siteBaseUrl)
                    .originBaseUrl(appFeatures.staticUrl)
                    .addTo(controller)

                is RTEntityVO.Video -> RTVideoWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .onVideoThumbnailClickListener {
                        // Thumbnail clicks go through the event callback rather than the URL
                        // listeners, carrying the widget's value unchanged in a
                        // VideoThumbnailClicked event.
                        uiEventCallback(HelpCenterUiEvent.VideoThumbnailClicked(it))
                    }
                    .horizontalMargin(articleHorizontalMargin)
                    .domainBaseUrl(appFeatures.siteBaseUrl)
                    .originBaseUrl(appFeatures.staticUrl)
                    .addTo(controller)

                is RTEntityVO.LinkButton -> RTLinkButtonWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .onUrlClickListener(urlClickListener)
                    .horizontalMargin(articleHorizontalMargin)
                    .domainBaseUrl(appFeatures.siteBaseUrl)
                    .originBaseUrl(appFeatures.staticUrl)
                    .isLastItem(items.lastIndex == i)
                    .addTo(controller)

                is RTEntityVO.Spoiler -> RTSpoilerWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .isPrecededImmediatelyBySpoiler(items.getOrNull(i - 1) is RTEntityVO.Spoiler)
                    .isFollowedImmediatelyBySpoiler(items.getOrNull(i + 1) is RTEntityVO.Spoiler)
                    .isLastItem(items.lastIndex == i)
                    .config(textRendererConfig)
                    .onUrlClickListener(urlClickListener)
                    .onShowRTContentListener(showRtContentListener)
                    .horizontalMargin(articleHorizontalMargin)
                    .domainBaseUrl(appFeatures.siteBaseUrl)
                    .originBaseUrl(appFeatures.staticUrl)
                    .addTo(controller)

                is RTEntityVO.Table -> {
                    // Tables receive the URL and show-content listeners for their rich text and
                    // also an image listener. Image clicks become the same ImageClicked event that
                    // standalone images send, here passing the URL by name.
                    RTTableWidget_()
                        .id(item.id)
                        .acceptState(item)
                        .config(textRendererConfig)
                        .onUrlClickListener(urlClickListener)
                        .onImageClickListener { imageUrl: String ->
                            uiEventCallback(HelpCenterUiEvent.ImageClicked(url = imageUrl))
                        }
                        .onShowRTContentListener(showRtContentListener)
                        .horizontalMargin(articleHorizontalMargin)
                        .domainBaseUrl(appFeatures.siteBaseUrl)
                        .originBaseUrl(appFeatures.staticUrl)
                        .addTo(controller)
                }
                // endregion

                is HelpCenterArticleShareVO -> HelpCenterArticleShareWidget_()
                    .id("share_${item.id}")
                    .acceptState(item)
                    .horizontalMargin(articleHorizontalMargin)
                    .onArticleShare(HelpCenterViewUtilPopulateContentSpecialInlinedForEachIndexedLambda1x9(
                        item,
                        this,
                        controller
                    ))
                    .addTo(controller)

                is HelpCenterArticleFeedbackVO -> HelpCenterArticleFeedbackWidget_()
                    .id("feedback_${item.id}")
                    .acceptState(item)
                    .horizontalMargin(articleHorizontalMargin)
                    .onArticleUsefulnessRated(HelpCenterViewUtilPopulateContentSpecialInlinedForEachIndexedLambda1x10(
                        item,
                        this,
                        controller
                    ))
                    .addTo(controller)

                is LoadingVO -> LoadingEpoxyModel_()
                    .id("loading")
                    .addTo(controller)

                is ProblemStateVO -> ProblemStateEpoxyModel_()
                    .id("problem")
                    .viewObject(item)
                    .onRetryCallback(HelpCenterViewUtilPopulateContentClosure1x1x14)
                    .addTo(controller)

                is EmptyStateVO -> EmptyStateEpoxyModel_()
                    .id("empty_screen")
                    .viewObject(item)
                    .addTo(controller)

                is DividerVO -> DividerWidget_()
                    .id(item.id)
                    .acceptState(item)
                    .addTo(controller)
            }
        }

        // Runs only after every item has been turned into a model, so the callback is attached
        // once per invoke. A null doOnNextBuild leaves the controller untouched.
        doOnNextBuild?.let {
            // The wrapper reads the property again when the controller fires it. Because the
            // property is a val, that is the same callback already found non-null above.
            controller.doOnNextBuild { doOnNextBuild?.invoke() }
        }
    }

}
