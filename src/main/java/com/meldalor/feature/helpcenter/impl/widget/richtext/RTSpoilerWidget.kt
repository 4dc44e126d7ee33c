/*
 * Renders one rich-text spoiler entity as a tappable, indented, tinted block. Callers push the
 * entity state, base URLs, listeners, renderer config and neighbour flags through the setters,
 * then call render(), which applies click handling, margins, indicator rotation, scope handling,
 * background, border and finally the text. A tap does not change the local state: it hands a
 * reducer that toggles this spoiler's id in the content state, and isExpanded here changes only
 * when acceptState receives a new state. Every lateinit field must be set before the first
 * render() call, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.transition.TransitionManager

import com.solrerix.ui.core.common.ext.applyToLayoutParams
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtrenderer.android.api.IRTTextRenderer
import com.welmedor.rtrenderer.android.api.data.RTContentState
import com.welmedor.rtrenderer.android.api.data.RTEntityScopeMeta
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.welmedor.rtrenderer.android.impl.RTTextRenderer
import com.meldalor.core.commons.ui.transition.Rotate
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.feature.helpcenter.impl.widget.richtext.data.HorizontalPaddings

internal class RTSpoilerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RTBaseWidget(context, attrs, defStyleAttr) {

    init {
        // Must stay above the findViewById field initializers below, because init blocks and
        // property initializers run in declaration order; without the inflated layout those
        // lookups would return null into non-null fields.
        inflate(context, R.layout.v_rt_spoiler, this)
    }

    private lateinit var state: RTEntityVO.Spoiler

    private lateinit var domainBaseUrl: String
    private lateinit var originBaseUrl: String
    private lateinit var urlClickListener: (String, String?) -> Unit
    private lateinit var showRtContentListener: (List<RTEntity>) -> Unit
    private lateinit var config: RTTextRendererConfig
    private var isPrecededImmediatelyBySpoiler = false
    private var isFollowedImmediatelyBySpoiler = false
    private var isLastItem = false
    private var horizontalMargin = 0

    /**
     * Created on the first render() and then reused, so URLs, listeners or config set after that
     * call never reach it.
     */
    private var renderer: IRTTextRenderer? = null

    private val contentContainer: ViewGroup = findViewById(R.id.content_container)
    private val spoilerContainer: ViewGroup = findViewById(R.id.spoiler_container)
    private val expandedIndicatorIv: ImageView = findViewById(R.id.expanded_indicator_iv)
    private val contentTv: TextView = findViewById(R.id.content_tv)
    private val lowerBorderView: View = findViewById(R.id.lower_border_view)

    override fun getContentContainer(): ViewGroup {
        return contentContainer
    }

    fun acceptState(state: RTEntityVO.Spoiler) {
        this.state = state
    }

    fun setDomainBaseUrl(url: String) {
        this.domainBaseUrl = url
    }

    fun setOriginBaseUrl(url: String) {
        this.originBaseUrl = url
    }

    fun setOnUrlClickListener(listener: (String, String?) -> Unit) {
        this.urlClickListener = listener
    }

    fun setOnShowRTContentListener(listener: (List<RTEntity>) -> Unit) {
        this.showRtContentListener = listener
    }

    fun setConfig(config: RTTextRendererConfig) {
        this.config = config
    }

    fun setIsPrecededImmediatelyBySpoiler(isPrecededImmediatelyBySpoiler: Boolean) {
        this.isPrecededImmediatelyBySpoiler = isPrecededImmediatelyBySpoiler
    }

    fun setIsFollowedImmediatelyBySpoiler(isFollowedImmediatelyBySpoiler: Boolean) {
        this.isFollowedImmediatelyBySpoiler = isFollowedImmediatelyBySpoiler
    }

    fun setIsLastItem(isLastItem: Boolean) {
        this.isLastItem = isLastItem
    }

    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }

    fun render() {
        if (renderer == null) {
            renderer = RTTextRenderer(
                tv = findViewById<AppCompatTextView>(R.id.content_tv),
                domainBaseUrl = domainBaseUrl,
                originBaseUrl = originBaseUrl,
                onOpenUrlListener = urlClickListener,
                onShowRtContentListener = showRtContentListener,
                config = config
            )
        }
        updateClickListener()
        updateMargins()
        updateExpandedIndicator()
        updateScope(
            scopes = state.content.entity.scopes,
            scopeMeta = state.scopeMeta,
            positionInList = state.positionInList
        )
        updateBackground()
        updateBorders()
        // The text is rendered last, after margins, scope handling, background and border have
        // been applied.
        renderer?.renderText(state.content)
    }

    private fun updateClickListener() {
        contentContainer.setOnClickListener {
            // With a null stateReducer the tap does nothing.
            state.stateReducer?.reduceContentState { oldContentState: RTContentState ->
                val expanded = HashMap(oldContentState.expandedSpoilers)
                val expandedIds = HashSet(expanded[state.tabContainerId].orEmpty())

                if (state.isExpanded) {
                    expandedIds.remove(state.id)
                } else {
                    expandedIds.add(state.id)
                }
                expanded.set(state.tabContainerId, expandedIds)

                TransitionManager.beginDelayedTransition(
                    contentContainer,
                    Rotate()
                )
                // Uses the pre-tap isExpanded, so a collapsed spoiler turns to 180f, the same
                // value updateExpandedIndicator will set once the expanded state comes back
                // through acceptState; beginDelayedTransition just before lets Rotate animate the
                // change.
                expandedIndicatorIv.rotation = if (!state.isExpanded) 180f else 0f
                return@reduceContentState oldContentState.copy(expandedSpoilers = expanded)
            }
        }
    }

    private fun updateMargins() {
        contentTv.applyToLayoutParams<ViewGroup.MarginLayoutParams> {
            // Example: horizontalMargin 16 at listLevel 1 gives start 32 and end 16; outside a
            // list both are 16.
            marginStart = calculateStartMargin(horizontalMargin, state.positionInList)
            marginEnd = horizontalMargin
        }
    }

    private fun updateExpandedIndicator() {
        expandedIndicatorIv.rotation = if (state.isExpanded) 180f else 0f
    }

    override fun getHorizontalPaddings(
        scopes: List<RTEntityScope>,
        scopeMeta: RTEntityScopeMeta,
        positionInList: RTPositionInList?
    ): HorizontalPaddings {
        // This widget reports no horizontal padding for any scope, list position or scope
        // metadata.
        return HorizontalPaddings(0, 0)
    }

    private fun updateBackground() {
        // The number of enclosing spoiler/tab scopes selects the background color
        val existingBackgroundsCount = state.content.entity.scopes.count {
            it is RTEntityScope.SpoilerHeader ||
                    it is RTEntityScope.SpoilerBody ||
                    it is RTEntityScope.TabItemHeader ||
                    it is RTEntityScope.TabItemContent
        }
        // The ripple draws over the chosen flat color; the null mask leaves the content layer to
        // bound the ripple.
        spoilerContainer.background = RippleDrawable(
            ColorStateList.valueOf(
                IColorVO.Attribute(
                    R.attr.color_ripple
                ).get(context)
            ), ColorDrawable(
                when (existingBackgroundsCount) {
                    0 -> IColorVO.Attribute(R.attr.color_grey_700_5).get(context)
                    1 -> IColorVO.Attribute(R.attr.color_bg_content_100).get(context)
                    2 -> IColorVO.Attribute(R.attr.color_bg_page_100).get(context)
                    else -> IColorVO.Attribute(R.attr.color_grey_700_5).get(context)
                }
            ), null
        )
    }

    private fun updateBorders() {
        // The lower border shows only while collapsed with no spoiler directly after; visibility
        // is written only when it would change.
        if (!state.isExpanded && !isFollowedImmediatelyBySpoiler) {
            if (!lowerBorderView.isVisible) {
                lowerBorderView.visibility = View.VISIBLE
            }
        } else if (!lowerBorderView.isGone) {
            lowerBorderView.visibility = View.GONE
        }
    }

    private fun calculateStartMargin(
        defaultMargin: Int,
        positionInList: RTPositionInList?
    ): Int {
        // A null position means the entity is not in a list, so the plain margin is used with no
        // nesting multiplier.
        if (positionInList == null) {
            return defaultMargin
        }
        return defaultMargin * (positionInList.listLevel + 1)
    }
}
