/*
 * Builds the scrollable item list for a help-center article: optional caption and term definition
 * are wrapped as rich-text entities, the parsed rich-text body is turned into view objects, and
 * share and feedback widgets are appended. Spacing dividers are then woven between the items.
 * Rich-text state lives in the rxRTContentState relay: reduceContentState replaces it, and
 * rxViewState is derived from it. An anchor-to-index map supports scrolling to a target anchor.
 * Instances come only from the two companion factories, which set which widgets and margins apply.
 */
package com.meldalor.helpcenter.ui.viewmodel.helper

import com.welmedor.rtparser.base.api.IRTParser
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtparser.base.api.data.TextToken
import com.welmedor.rtparser.base.api.data.TextTokenStyle
import com.welmedor.rtparser.base.impl.RTParser
import com.welmedor.rtrenderer.android.api.data.RTContentState
import com.welmedor.rtrenderer.android.api.data.RTEntityScopeMeta
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTFullState
import com.welmedor.rtrenderer.android.impl.RTViewObjectProvider
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.helpcenter.domain.model.HelpCenterPostFull
import com.meldalor.helpcenter.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.helpcenter.ui.vo.HelpCenterViewState
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleFeedbackVO
import com.meldalor.helpcenter.ui.widget.HelpCenterArticleShareVO
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import kotlin.math.max

/**
 * Holds one article's immutable inputs together with the mutable reactive state needed to rebuild
 * its item list.
 */
class ArticleHelper private constructor(
    rtParser: IRTParser,
    private val postId: String?,
    private val caption: String?,
    private val termDefinition: String?,
    private val content: List<RTEntity>,
    private val routeFromRoot: List<String>?,
    private val targetAnchorId: String?,
    private val canBeShared: Boolean,
    internal val canShowFeedback: Boolean,
    private val settings: HelpCenterSettings,
    private val requiresVerticalMargins: Boolean
) :
    IArticleHelper {

    /**
     * Built from the same parser instance that fromFullPost uses to parse the content.
     */
    private val rtEntitiesVoProvider = RTViewObjectProvider(rtParser)

    /**
     * Starts as None, so reduceContentState is a no-op until some state has been pushed.
     */
    internal val rxRTContentState = BehaviorRelay.createDefault<Optional<RTContentState>>(None)
    /**
     * Starts false and is set to true by notifyOnReviewSent and rateArticle; true swaps the rating
     * widget for the sent-feedback widget.
     */
    internal val rxFeedbackSentRecently: Relay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * filterSome lets only non-empty results reach subscribers.
     */
    override val rxViewState: Observable<HelpCenterViewState.Article> = rxRTContentState
        .filter(ArticleHelperRxViewStateClosure)
        .switchMap(ArticleHelperRxViewStateClosure2(this))
        .filterSome()

    /**
     * Starts empty, so getScrollPositionByAnchorId returns null until this map is assigned.
     */
    internal var positionByAnchorId: Map<String, Int> = mapOf()

    /**
     * The block sees the current state, and its result is stored with notifyRendered forced to
     * false on every update; with no current state the block is never invoked.
     */
    override fun reduceContentState(block: (RTContentState) -> RTContentState) {
        rxRTContentState.value?.toNullable()?.let { state ->
            rxRTContentState.accept(block.invoke(state).copy(notifyRendered = false).toOptional())
        }
    }

    fun notifyOnReviewSent() {
        rxFeedbackSentRecently.accept(true)
    }

    /**
     * Item order is caption, term definition, rich-text entities, share, sent feedback, then
     * rating. Dividers are inserted before anchor positions are computed, so the returned indices
     * already count the dividers.
     */
    internal fun createContentState(
        contentState: RTContentState,
        canShowFeedback: Boolean,
        feedbackSentRecently: Boolean
    ): ContentState {
        // The caption carries a level-1 Heading scope, so the spacing rules treat it as a heading.
        val caption = caption?.let {
            RTEntityVO.Text(
                RTEntity.Text(
                    "caption",
                    emptySet(),
                    listOf(TextToken.Normal(it, TextTokenStyle(emptySet(), emptySet(), false, false), componentId = "caption")),
                    null,
                    listOf(RTEntityScope.Heading(level = 1, uuid = "caption"))
                ),
                "caption",
                emptySet(),
                RTEntityScopeMeta(
                    listOf(RTEntityScope.Heading(level = 1, uuid = "caption")),
                    emptyList(),
                    emptyList()
                ),
                null
            )
        }
        // The Term scope lets Term-to-Term spacing drop to 0 between this definition and any
        // following term entity.
        val termDefinition = termDefinition?.let {
            RTEntityVO.Text(
                RTEntity.Text(
                    "termDefinition",
                    emptySet(),
                    listOf(
                        TextToken.Normal(
                            it,
                            TextTokenStyle(emptySet(), emptySet(), false, false),
                            componentId = "termDefinition"
                        )
                    ),
                    null,
                    listOf(RTEntityScope.Term(uuid = "termDefinition"))
                ),
                "termDefinition",
                emptySet(),
                RTEntityScopeMeta(
                    listOf(RTEntityScope.Term(uuid = "termDefinition")),
                    emptyList(),
                    emptyList()
                ),
                null
            )
        }
        // The share widget needs sharing to be enabled and both an id and a route.
        val shareWidget = if (canBeShared && routeFromRoot != null && postId != null) {
            HelpCenterArticleShareVO(
                id = postId,
                routeFromRoot = routeFromRoot
            )
        } else {
            null
        }

        // This widget requires feedbackSentRecently and the rating widget requires its negation,
        // so at most one feedback widget appears.
        val feedback = if (feedbackSentRecently && postId != null) {
            HelpCenterArticleFeedbackVO(postId, this, true)
        } else {
            null
        }

        // The parameter canShowFeedback is used here, not the field, and the settings flag must
        // also be on.
        val feedbackRatingWidget = if (!feedbackSentRecently && settings.showFeedback && canShowFeedback && postId != null) {
            HelpCenterArticleFeedbackVO(postId, this, false)
        } else {
            null
        }

        val state = rtEntitiesVoProvider.updateRichTextContent(content, contentState, this)
        val items = insertDividers(
            listOfNotNull(caption, termDefinition) + state.voEntities + listOfNotNull<IViewObject>(
                shareWidget,
                feedback,
                feedbackRatingWidget
            )
        )

        val positionByAnchorId = extractPositionByAnchorId(items)
        return ContentState(items, positionByAnchorId, state)
    }

    /**
     * Only RTEntityVO items contribute, and the first index wins: an anchor found at indices 3 and
     * 7 maps to 3.
     */
    private fun extractPositionByAnchorId(items: List<IViewObject>): Map<String, Int> {
        val result = hashMapOf<String, Int>()
        items.forEachIndexed { index, entity ->
            if (entity is RTEntityVO) {
                entity.anchorIds.forEach { id ->
                    if (!result.contains(id)) {
                        result[id] = index
                    }
                }
            }
        }
        return result
    }

    /**
     * The leading 24dp divider is added only for a non-empty list when vertical margins are
     * required, so an empty input still yields an empty list.
     */
    private fun insertDividers(items: List<IViewObject>): List<IViewObject> {
        val result = mutableListOf<IViewObject>()
        if (items.isNotEmpty()) {
            if (requiresVerticalMargins) {
                result += DividerVO.getDivider("div_first", SizeVO.Dip(24), 1)
            }
        }

        // Padding with null on both ends makes every real item the middle of a window. For [A, B],
        // the windows are (null, A, B) and (A, B, null), which produce dividers div_0 and div_1.
        val itemsWithMargin = items
        (sequenceOf(null) + itemsWithMargin + sequenceOf(null))
            .windowed(3)
            .forEachIndexed { index, (prevItem, item, nextItem) ->
                item!!
                result += item
                // The divider after an item sizes the gap between that item and the next one, or
                // the bottom gap after the last item.
                createDivider("div_$index", prevItem, item, nextItem)?.let { result += it }
            }
        return result
    }

    /**
     * The gap is the larger of the item's lower spacing and the next item's upper spacing. For
     * plain text that is not a list's last element followed by an image, that is max(8, 16) =
     * 16dp. After the last item the upper value is 0, so a trailing rating widget gets 24dp.
     */
    private fun createDivider(
        id: String,
        prevItem: IViewObject?,
        item: IViewObject,
        nextItem: IViewObject?
    ): IViewObject? {
        val spacing = max(
            getLowerSpacingDp(item, nextItem),
            getUpperSpacingDp(item, nextItem)
        )

        // For example, two adjacent spoilers give 0 from both sides, so no divider separates them.
        if (spacing == 0) {
            return null
        }
        // Counts scope entries of spoiler or tab kinds; any item that is not rich text counts as
        // 0.
        var prevTabsCnt =
            (item as? RTEntityVO)?.scopeMeta?.scopes?.count {
                it is RTEntityScope.SpoilerHeader
                        || it is RTEntityScope.SpoilerBody
                        || it is RTEntityScope.TabItemHeader
                        || it is RTEntityScope.TabItemContent
            } ?: 0
        var nextTabsCnt = (nextItem as? RTEntityVO)?.scopeMeta?.scopes?.count {
            it is RTEntityScope.SpoilerHeader
                    || it is RTEntityScope.SpoilerBody
                    || it is RTEntityScope.TabItemHeader
                    || it is RTEntityScope.TabItemContent
        } ?: 0

        val spacingVO = SizeVO.Dip(spacing)
        // divider tint depends on the spoiler/tab nesting depth
        val color = when (max(prevTabsCnt, nextTabsCnt)) {
            // For example, text in a tab inside a spoiler body counts 2 and uses color_150, while
            // a count of 0 on both sides leaves the gap transparent.
            0 -> ColorVO.Transparent
            1 -> ColorVO.Attribute(R.attr.color_100)
            2 -> ColorVO.Attribute(R.attr.color_150)
            else -> ColorVO.Attribute(R.attr.color_700_a05)
        }
        return DividerVO.getDivider(
            identifier = id,
            size = spacingVO,
            weight = 1,
            backgroundColor = color
        )
    }

    /**
     * Branches are checked in order and the first match wins; widgets, images and link buttons get
     * their spacing regardless of the previous item.
     */
    private fun getUpperSpacingDp(
        prevItem: IViewObject?,
        item: IViewObject?
    ): Int = when {
        item is HelpCenterArticleShareVO -> 16
        item is HelpCenterArticleFeedbackVO -> 16
        item !is RTEntityVO -> 0
        item is RTEntityVO.Image -> 16
        item is RTEntityVO.LinkButton -> 16
        item is RTEntityVO.Spoiler && prevItem is RTEntityVO.Spoiler -> 0
        // After a non-rich-text item the upper spacing is 0, so the previous item's lower spacing
        // alone decides the gap.
        prevItem != null && prevItem !is RTEntityVO -> 0
        item.scopeMeta.scopes.any { it is RTEntityScope.Term }
                && prevItem?.scopeMeta?.scopes?.any { it is RTEntityScope.Term } == true -> 0
        // Only the first heading in a run gets 24dp; a heading after another heading falls through
        // to the quote check or to 8.
        item.scopeMeta.scopes.any { it is RTEntityScope.Heading }
                && prevItem?.scopeMeta?.scopes?.any { it is RTEntityScope.Heading } != true -> 24
        // no margin between sequential quotes
        item.scopeMeta.scopes.any { it is RTEntityScope.Quote } ->
            if (prevItem?.scopeMeta?.scopes?.any { it is RTEntityScope.Quote } == true) 0 else 16
        else -> 8
    }

    /**
     * Mirrors the upper rules, with the neighbour taken from below; a list's last element gets
     * 16dp before the image and link-button rules are checked.
     */
    private fun getLowerSpacingDp(item: IViewObject?, nextItem: IViewObject?): Int = when {
        item is HelpCenterArticleShareVO -> 24
        item is HelpCenterArticleFeedbackVO -> 24
        item !is RTEntityVO -> 0
        item is RTEntityVO.Spoiler && nextItem is RTEntityVO.Spoiler -> 0
        item.positionInList?.isLastElement == true -> 16
        item is RTEntityVO.Image -> 16
        item is RTEntityVO.LinkButton -> 24
        // Before a widget this gives 0, so the widget's upper 16dp decides the gap.
        nextItem != null && nextItem !is RTEntityVO -> 0
        item.scopeMeta.scopes.any { it is RTEntityScope.Term }
                && nextItem?.scopeMeta?.scopes?.any { it is RTEntityScope.Term } == true -> 0
        // no margin between sequential quotes
        item.scopeMeta.scopes.any { it is RTEntityScope.Quote } ->
            if (nextItem?.scopeMeta?.scopes?.any { it is RTEntityScope.Quote } == true) 0 else 16
        else -> 8
    }

    /**
     * Items are empty only when there is no caption, term definition, entity or widget; that case
     * shows a problem state and drops targetAnchorId.
     */
    internal fun createViewState(
        contentState: ContentState
    ): HelpCenterViewState.Article = if (contentState.items.isEmpty()) {
        HelpCenterViewState.Article(
            toolbarTitle = StringVO.Resource(R.string.help_center_article_title),
            content = listOf(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_tee_shirt),
                    StringVO.Resource(R.string.help_center_article_empty),
                    false
                )
            ),
            targetAnchorId = null
        )
    } else {
        HelpCenterViewState.Article(
            toolbarTitle = StringVO.Resource(R.string.help_center_article_title),
            content = contentState.items,
            targetAnchorId = targetAnchorId
        )
    }

    /**
     * Returns null for unknown anchors.
     */
    override fun getScrollPositionByAnchorId(anchorId: String): Int? = positionByAnchorId[anchorId]

    /**
     * Marks feedback as sent before the repository call and whatever its outcome; without a post
     * id nothing is sent and the call completes immediately.
     */
    override fun rateArticle(helpCenterRepository: IHelpCenterRepository, isUseful: Boolean): Completable {
        rxFeedbackSentRecently.accept(true)
        return postId
            ?.let { helpCenterRepository.rateArticle(it, isUseful) }
            ?: Completable.complete()
    }

    /**
     * Bundles the final items and their anchor indices with the renderer's full state.
     */
    internal data class ContentState(
        val items: List<IViewObject>,
        val positionByAnchorId: Map<String, Int>,
        val rtFullState: RTFullState
    )

    companion object {

        /**
         * Enables sharing and vertical margins, and hides the rating widget when feedback already
         * exists. The parser parses visualEditorData and is passed on to the view-object provider.
         */
        fun fromFullPost(
            fullPost: HelpCenterPostFull,
            feedbackExists: Boolean,
            settings: HelpCenterSettings,
            targetAnchorId: String?
        ): ArticleHelper {
            val rtParser = RTParser()
            return ArticleHelper(
                rtParser = rtParser,
                postId = fullPost.id,
                caption = fullPost.caption,
                termDefinition = fullPost.termDefinition,
                content = rtParser.parseRichText(fullPost.visualEditorData),
                routeFromRoot = fullPost.routeFromRoot,
                targetAnchorId = targetAnchorId,
                canBeShared = true,
                canShowFeedback = !feedbackExists,
                settings = settings,
                requiresVerticalMargins = true
            )
        }

        /**
         * Without a post id or route, no share or feedback widget can appear, and no leading
         * divider or target anchor is set.
         */
        fun fromSimpleContent(
            content: List<RTEntity>,
            settings: HelpCenterSettings
        ): ArticleHelper {
            return ArticleHelper(
                rtParser = RTParser(),
                postId = null,
                caption = null,
                termDefinition = null,
                content = content,
                routeFromRoot = null,
                targetAnchorId = null,
                canBeShared = false,
                canShowFeedback = false,
                settings = settings,
                requiresVerticalMargins = false
            )
        }
    }

}
