/*
 * Turns a help-center article into the list of view objects a screen shows and keeps that list
 * current as the rich-text state or the feedback flag changes. A content-state relay and a
 * feedback relay feed one reactive pipeline; each pass parses the content into view objects, adds
 * the caption, term definition, share and feedback items, puts spacing dividers between neighbours
 * and records which list position holds each anchor. Published states are fed back into the
 * content-state relay, so the pipeline re-enters itself. Rating an article or calling
 * notifyOnReviewSent flips the feedback relay, which rebuilds the view with the already-sent
 * feedback item.
 */
package com.meldalor.feature.helpcenter.commons.ui

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.welmedor.rtparser.base.api.IRTParser
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtparser.base.api.data.TextToken
import com.welmedor.rtparser.base.api.data.TextTokenStyle
import com.welmedor.rtparser.base.impl.RTParser
import com.welmedor.rtparser.base.impl.component.RTConfig
import com.welmedor.rtrenderer.android.api.data.RTContentState
import com.welmedor.rtrenderer.android.api.data.RTEntityScopeMeta
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTFullState
import com.welmedor.rtrenderer.android.impl.RTViewObjectProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.helpcenter.commons.R
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterViewState
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleFeedbackVO
import com.meldalor.feature.helpcenter.commons.ui.vo.HelpCenterArticleShareVO
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.meldalor.helpcenter.api.domain.model.HelpCenterPostFull
import com.meldalor.helpcenter.api.domain.model.HelpCenterSettings
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import com.gojuno.koptional.rxjava2.filterSome
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.UUID

/**
 * Built only through the companion factories, which fix which optional items (caption, share,
 * feedback, leading margin) can appear.
 */
internal class ArticleHelper private constructor(
    rtParser: IRTParser,
    private val postId: String?,
    private val caption: String?,
    private val termDefinition: String?,
    private val content: List<RTEntity>,
    private val routeFromRoot: List<String>?,
    private val targetAnchorId: String?,
    private val canBeShared: Boolean,
    private val canShowFeedback: Boolean,
    private val settings: HelpCenterSettings,
    private val requiresVerticalMargins: Boolean,
    private val footerState: FooterState,
) : IArticleHelper {

    /**
     * Both factories use a parser set to discard useless nested divs; the same parser backs the
     * view-object provider.
     */
    companion object {
        /**
         * @param targetAnchorId
         * When present, View must scroll to the element with this Anchor Id
         */
        fun fromFullPost(
            fullPost: HelpCenterPostFull,
            feedbackExists: Boolean,
            settings: HelpCenterSettings,
            targetAnchorId: String?,
            footerState: FooterState,
        ): ArticleHelper =
            RTParser(discardStrategy = RTConfig.DivTreatment.DiscardStrategy.DISCARD_USELESS_NESTED_DIVS, false).let { parser ->
                ArticleHelper(
                    rtParser = parser,
                    postId = fullPost.id,
                    caption = fullPost.caption,
                    termDefinition = fullPost.termDefinition,
                    content = parser.parseRichText(fullPost.visualEditorData),
                    routeFromRoot = fullPost.routeFromRoot,
                    targetAnchorId = targetAnchorId,
                    canBeShared = !fullPost.hideInMenu,
                    canShowFeedback = !feedbackExists,
                    settings = settings,
                    requiresVerticalMargins = true,
                    footerState = footerState
                )
            }

        /**
         * Without a post id, caption or route, this never yields share or feedback items, and it
         * adds no leading margin divider.
         */
        fun fromSimpleContent(
            content: List<RTEntity>,
            settings: HelpCenterSettings,
            footerState: FooterState,
        ): ArticleHelper =
            ArticleHelper(
                rtParser = RTParser(discardStrategy = RTConfig.DivTreatment.DiscardStrategy.DISCARD_USELESS_NESTED_DIVS, false),
                postId = null,
                caption = null,
                termDefinition = null,
                content = content,
                routeFromRoot = null,
                targetAnchorId = null,
                canBeShared = false,
                canShowFeedback = false,
                settings = settings,
                requiresVerticalMargins = false,
                footerState = footerState,
            )

    }

    /**
     * Emits a rebuilt article whenever the content state or the feedback flag changes, but only
     * for passes that produce a view, thanks to filterSome.
     */
    override val rxViewState: Observable<HelpCenterViewState.Article>

    /**
     * Turns parsed entities into view objects and tracks their render state, which this class
     * reduces through reduceContentState.
     */
    private val rtEntitiesVoProvider: RTViewObjectProvider = RTViewObjectProvider(rtParser)

    /**
     * Starts as None so the first subscription builds the content from scratch.
     */
    private val rxRTContentState: BehaviorRelay<Optional<RTContentState>> =
        BehaviorRelay.createDefault(None)

    /**
     * Starts false; once true, the feedback item is shown in its already-sent form.
     */
    private val rxFeedbackSentRecently: Relay<Boolean> =
        BehaviorRelay.createDefault(false)

    /**
     * Overwritten on each pass that publishes a new state; read by getScrollPositionByAnchorId.
     */
    private var positionByAnchorId: Map<String, Int> = mapOf()

    init {
        // The filter passes None and every non-initial state; a state for which isInitialState
        // is true is dropped here, because the switchMap below emits the view for it directly after
        // publishing it, so letting it through would rebuild the same content twice.
        rxViewState = rxRTContentState
            .filter { it is None || (it as Some).value.isInitialState xor true }
            .switchMap { rtContentStateOpt ->
                rxFeedbackSentRecently.map { feedbackSentRecently ->
                    val oldState = rtContentStateOpt.toNullable()
                    // The inner map keeps the state from the outer emission, so a feedback change
                    // re-runs with that same state.
                    val contentState =
                        createContentState(oldState, canShowFeedback, feedbackSentRecently)
                    // The full state's initial part is what gets published and compared against
                    // the state it was built from.
                    val newState = contentState.rtFullState.initialState
                    if (newState != oldState) {
                        // The positions are stored before publishing, so lookups made while the
                        // relay re-enters the pipeline already match the new list.
                        positionByAnchorId = contentState.positionByAnchorId
                        // A non-initial state passes the filter, so switchMap restarts with it as
                        // oldState and builds the view on that nested pass; this pass then emits
                        // nothing.
                        rxRTContentState.accept(newState.toOptional())
                        if (newState.isInitialState) {
                            createViewState(contentState, footerState = footerState).toOptional()
                        } else {
                            None
                        }
                    } else {
                        // An unchanged state means nothing new needs publishing, so the view is
                        // built straight away.
                        createViewState(contentState, footerState = footerState).toOptional()
                    }
                }
            }
            .filterSome()
    }

    /**
     * Does nothing until a content state has been published, since the relay starts as None.
     */
    override fun reduceContentState(block: RTContentState.() -> RTContentState) {
        // The block's result is published as is; if it is not an initial state, it passes the
        // filter and triggers a rebuild.
        rxRTContentState.value?.toNullable()?.let {
            rxRTContentState.accept(block(it).toOptional())
        }
    }

    /**
     * Same effect on the view as rateArticle, but without calling the repository.
     */
    fun notifyOnReviewSent() {
        rxFeedbackSentRecently.accept(true)
    }

    /**
     * Builds the ordered items: caption, term definition, parsed entities, then share and feedback
     * items, with dividers placed between them.
     */
    private fun createContentState(
        contentState: RTContentState?,
        canShowFeedback: Boolean,
        feedbackSentRecently: Boolean,
    ): ContentState {
        // The caption is wrapped as a level-1 heading text entity so the heading spacing rules
        // apply to it like any parsed heading.
        val captionVO = caption?.let {
            RTEntityVO.Text(
                RTEntity.Text(
                    "caption",
                    emptySet(),
                    listOf(
                        TextToken.Normal(
                            text = it,
                            style = TextTokenStyle(emptySet(), emptySet(), false, false),
                            componentId = "caption"
                        )
                    ),
                    null,
                    listOf(RTEntityScope.Heading(level = 1, uuid = "caption"))
                ),
                "caption",
                emptySet(),
                RTEntityScopeMeta(
                    scopes = listOf(RTEntityScope.Heading(level = 1, uuid = "caption")),
                    prevEntityScopes = listOf(),
                    nextEntityScopes = listOf()
                ),
                null
            )
        }

        // A Term scope lets consecutive term items sit with no gap between them.
        val termDefinitionVO = termDefinition?.let {
            RTEntityVO.Text(
                RTEntity.Text(
                    "termDefinition",
                    emptySet(),
                    listOf(
                        TextToken.Normal(
                            text = it,
                            style = TextTokenStyle(emptySet(), emptySet(), false, false),
                            componentId = "termDefinition"
                        )
                    ),
                    null,
                    listOf(RTEntityScope.Term(uuid = "termDefinition"))
                ),
                "termDefinition",
                emptySet(),
                RTEntityScopeMeta(
                    scopes = listOf(RTEntityScope.Term(uuid = "termDefinition")),
                    prevEntityScopes = listOf(),
                    nextEntityScopes = listOf()
                ),
                null
            )
        }

        // Sharing needs a visible post with both an id and a route; otherwise the item is left
        // out.
        val action = if (canBeShared && routeFromRoot != null && postId != null)
            HelpCenterArticleShareVO(postId, routeFromRoot)
        else
            null

        // Shown after feedback is sent, even if settings hide feedback, as long as there is a post
        // id.
        val feedbackOld = if (feedbackSentRecently && postId != null)
            HelpCenterArticleFeedbackVO(postId, this, true)
        else
            null

        // feedbackOld and feedbackNew are mutually exclusive because they test
        // feedbackSentRecently in opposite ways.
        val feedbackNew = if (!feedbackSentRecently && settings.showFeedback && canShowFeedback && postId != null)
            HelpCenterArticleFeedbackVO(postId, articleHelper = this, isFeedbackRecentlySent = false)
        else
            null


        // Passing this as the reducer lets rendered entities later call reduceContentState.
        val rtContentState = rtEntitiesVoProvider.updateRichTextContent(
            entities = content,
            contentState = contentState,
            contentStateReducer = this
        )

        // Dividers are inserted last, so indexes from extractPositionByAnchorId count dividers too
        // and match the positions the view scrolls to.
        val items = insertDividers(
            listOfNotNull(captionVO, termDefinitionVO) +
                rtContentState.voEntities +
                listOfNotNull<IViewObject>(action, feedbackOld, feedbackNew)
        )

        return ContentState(
            items = items,
            positionByAnchorId = items.extractPositionByAnchorId(),
            rtFullState = rtContentState
        )
    }

    /**
     * Holds one pass's output: the final items, their anchor positions and the provider's full
     * state.
     */
    private data class ContentState(
        val items: List<IViewObject>,
        val positionByAnchorId: Map<String, Int>,
        val rtFullState: RTFullState,
    )

    /**
     * The first item carrying an anchor wins. For example, with [divider, caption, divider, text
     * anchored "a"], "a" maps to 3.
     */
    private fun List<IViewObject>.extractPositionByAnchorId():Map<String, Int> {
        val positionByAnchorId = HashMap<String, Int>()
        forEachIndexed { position, item ->
            if (item is RTEntityVO) {
                for (anchorId in item.anchorIds) {
                    if (!positionByAnchorId.containsKey(anchorId)) {
                        positionByAnchorId[anchorId] = position
                    }
                }
            }
        }
        return positionByAnchorId
    }

    /**
     * True if any scope of the given type is attached to this entity.
     */
    private inline fun <reified T : RTEntityScope> RTEntityVO.hasScope(): Boolean =
        scopeMeta.scopes.find { it is T } != null

    /**
     * With margins required and items present, a 24dp leading divider comes first; after each item
     * a divider follows if the spacing rules ask for one.
     */
    private fun insertDividers(items: List<IViewObject>): List<IViewObject> {
        val itemsWithDividers = mutableListOf<IViewObject>()

        if(items.isNotEmpty() && requiresVerticalMargins) itemsWithDividers += DividerVO.Horizontal(
            id = DIV_FIRST_ITEM_ID,
            height = ISizeVO.Dip(FIRST_ARTICLE_ITEM_INTENT_DP)
        )

        // Slide over [previous, current, next] with null padding at both ends
        (sequenceOf(null) + items + sequenceOf(null))
            .windowed(3)
            .forEach { window ->
                val item = window[1]!!
                // Null for the last item, so trailing spacing comes only from the item's own lower
                // spacing.
                val nextItem = window[2]
                itemsWithDividers += item
                // Entity dividers get stable ids built from the entity id; other items get a fresh
                // random id on every rebuild.
                val id = (item as? RTEntityVO)?.let { "$DIV_ID_PREFIX${it.id}" }
                    ?: UUID.randomUUID().toString()

                // No divider is added when both spacings are zero.
                createDivider(id, item, nextItem)?.let(itemsWithDividers::add)
            }

        return itemsWithDividers
    }

    /**
     * The gap is the larger of the item's lower spacing and the next item's upper spacing. Plain
     * text followed by an image gives max(8, 16) = 16dp; a plain text last item gives max(8, 0) =
     * 8dp.
     */
    private fun createDivider(id: String, item: IViewObject, nextItem: IViewObject?) =
        maxOf(item.getLowerSpacingDp(nextItem), nextItem.getUpperSpacingDp(item))
            .takeIf { it != 0 }
            ?.let { px ->
                val criticalScopeCount = maxOf(
                    item.countBlockScopes(),
                    nextItem.countBlockScopes()
                )
                // The colour depends on how many spoiler or tab scopes the more deeply nested
                // neighbour has: none means transparent, and three or more all share one
                // attribute.
                val color = when (criticalScopeCount) {
                    0 -> IColorVO.Transparent
                    1 -> IColorVO.Attribute(R.attr.color_bg_content_100)
                    2 -> IColorVO.Attribute(R.attr.color_bg_page_100)
                    else-> IColorVO.Attribute(R.attr.color_grey_700_5)
                }
                DividerVO.Horizontal(
                    id = id,
                    dividerColor = color,
                    height = ISizeVO.Dip(px)
                )
            }

    /**
     * Counts only spoiler and tab header or content scopes; non-entities and null count as 0.
     */
    private fun IViewObject?.countBlockScopes(): Int =
        (this as? RTEntityVO)?.scopeMeta?.scopes?.count {
            it is RTEntityScope.SpoilerHeader ||
                    it is RTEntityScope.SpoilerBody ||
                    it is RTEntityScope.TabItemHeader ||
                    it is RTEntityScope.TabItemContent
        } ?: 0

    /**
     * The branches run in order, and the first match decides. Null and non-entity items other than
     * share or feedback take no upper spacing.
     */
    private fun IViewObject?.getUpperSpacingDp(prevItem: IViewObject?): Int =
        when {
            // Share and feedback items ask for 16dp above them whatever precedes them.
            this is HelpCenterArticleShareVO || this is HelpCenterArticleFeedbackVO -> {
                DEFAULT_GAP_DP * 2
            }
            this !is RTEntityVO -> {
                0
            }
            this is RTEntityVO.Image -> {
                DEFAULT_GAP_DP * 2
            }
            this is RTEntityVO.LinkButton -> {
                DEFAULT_GAP_DP * 2
            }
            // Adjacent spoilers are joined with no gap.
            this is RTEntityVO.Spoiler && prevItem is RTEntityVO.Spoiler -> {
                0
            }
            // After this branch, the previous item is null or an RTEntityVO, which the casts below
            // rely on.
            prevItem != null && prevItem !is RTEntityVO -> {
                0
            }
            hasScope<RTEntityScope.Term>() && prevItem?.let { it as RTEntityVO }?.hasScope<RTEntityScope.Term>() == true -> {
                0
            }
            // A heading after a non-heading gets 24dp. A heading after a heading falls through to
            // the quote or default rules.
            hasScope<RTEntityScope.Heading>() && prevItem?.let { it as RTEntityVO }?.hasScope<RTEntityScope.Heading>() != true -> {
                DEFAULT_GAP_DP * 3
            }
            // Consecutive quote items are joined, and a quote after anything else gets 16dp.
            hasScope<RTEntityScope.Quote>() -> {
                if (prevItem?.let { it as RTEntityVO }?.hasScope<RTEntityScope.Quote>() == true) {
                    0
                } else {
                    DEFAULT_GAP_DP * 2
                }
            }
            else -> {
                DEFAULT_GAP_DP
            }
        }

    /**
     * Mirrors getUpperSpacingDp for the space below an item, again with the first matching branch
     * deciding.
     */
    private fun IViewObject.getLowerSpacingDp(nextItem: IViewObject?): Int =
        when {
            // 24dp below share and feedback items.
            this is HelpCenterArticleShareVO || this is HelpCenterArticleFeedbackVO -> {
                DEFAULT_GAP_DP * 3
            }
            this is RTEntityVO -> {
                if (this is RTEntityVO.Spoiler && nextItem is RTEntityVO.Spoiler) {
                    0
                } else if (this.positionInList?.isLastElement() == true) {
                    DEFAULT_GAP_DP * 2
                } else if (this is RTEntityVO.Image) {
                    DEFAULT_GAP_DP * 2
                } else if (this is RTEntityVO.LinkButton) {
                    DEFAULT_GAP_DP * 3
                } else if (nextItem != null && nextItem !is RTEntityVO) {
                    0
                } else if (
                    this.hasScope<RTEntityScope.Term>() &&
                    nextItem?.let { it as RTEntityVO }?.hasScope<RTEntityScope.Term>() == true
                ) {
                    0
                } else if (this.hasScope<RTEntityScope.Quote>()) {
                    if (nextItem?.let { it as RTEntityVO }?.hasScope<RTEntityScope.Quote>() == true) {
                        0
                    } else {
                        DEFAULT_GAP_DP * 2
                    }
                } else {
                    DEFAULT_GAP_DP
                }
            }
            else -> {
                0
            }
        }

    /**
     * The footer is appended after the items, so anchor positions found earlier stay valid.
     */
    private fun createViewState(
        contentState: ContentState,
        footerState: FooterState,
    ): HelpCenterViewState.Article {
        // Items can only be empty when there is no caption, definition, parsed entity, share or
        // feedback item, because the leading divider is added only to a non-empty list.
        if (contentState.items.isEmpty()) {
            return HelpCenterViewState.Article(
                toolbarTitle = IStringVO.Resource(R.string.help_center_article_title),
                content = listOf(
                    ProblemStateVO(
                        title = IStringVO.Resource(R.string.help_center_article_empty),
                        null,
                        false,
                    )
                ),
                targetAnchorId = null,
            )
        }

        // The target anchor is passed only with real content, so the view scrolls just when there
        // is something to scroll to.
        return HelpCenterViewState.Article(
            toolbarTitle = IStringVO.Resource(R.string.help_center_article_title),
            content = when (footerState) {
                is FooterState.Disabled -> contentState.items
                is FooterState.Enabled -> contentState.items + footerState.toVoWithTopAndBottomDivider()
            },
            targetAnchorId = targetAnchorId,
        )
    }

    /**
     * Returns null for unknown anchors and before the first pass has published a state.
     */
    override fun getScrollPositionByAnchorId(anchorId: String): Int? {
        return positionByAnchorId[anchorId]
    }

    override fun rateArticle(
        helpCenterRepository: IHelpCenterRepository,
        isUseful: Boolean,
    ): Completable {
        // The feedback flag is set before the request is made, so the already-sent item appears
        // whether or not the rating call succeeds.
        rxFeedbackSentRecently.accept(true)

        // Without a post id there is nothing to rate, and the call completes at once.
        return postId?.let { helpCenterRepository.rateArticle(it, isUseful) }
            ?: Completable.complete()
    }
}

/**
 * Base spacing unit; every gap is 0 or one to three times this.
 */
private const val DEFAULT_GAP_DP: Int = 8
/**
 * Height of the leading divider added when vertical margins are required, 3 × 8 = 24dp.
 */
private const val FIRST_ARTICLE_ITEM_INTENT_DP: Int = DEFAULT_GAP_DP * 3
private const val DIV_ID_PREFIX: String = "div_"
/**
 * Fixed id for the leading divider, distinct from entity-based divider ids unless an entity's id
 * is "first".
 */
private const val DIV_FIRST_ITEM_ID: String = DIV_ID_PREFIX + "first"
