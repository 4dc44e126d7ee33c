/*
 * Hosts one collapsible spoiler block of rich text: the caller pushes a Spoiler state, URLs,
 * listeners, config and neighbour flags through the setters, then calls render. render creates the
 * text renderer on first use and then refreshes click handling, margins, indicator rotation,
 * scope, background and lower border from the current state. Tapping the content container does
 * not change the view's own state; it writes a new expanded-spoiler set through the state's
 * reducer and animates the arrow.
 */
package com.meldalor.helpcenter.ui.widget.richtext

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

import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtrenderer.android.api.IRTTextRenderer
import com.welmedor.rtrenderer.android.api.data.RTEntityScopeMeta
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.welmedor.rtrenderer.android.impl.RTTextRenderer
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.helpcenter.ui.widget.richtext.data.HorizontalPaddings
import com.meldalor.utils.transition.Rotate

class RTSpoilerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RTBaseWidget(context, attrs, defStyleAttr) {

    // The layout must be inflated before the views below are looked up.
    init {
        inflate(context, R.layout.v_rt_spoiler, this)
    }

    /**
     * Read by every update step, so acceptState must run before the first render or the lateinit
     * access throws.
     */
    internal lateinit var state: RTEntityVO.Spoiler

    override val contentContainer: ViewGroup = findViewById(R.id.content_container)

    internal lateinit var renderer: IRTTextRenderer
    private val spoilerContainer: ViewGroup = findViewById(R.id.spoiler_container)
    private val expandedIndicatorIv: ImageView = findViewById(R.id.expanded_indicator_iv)
    private val contentTv: TextView = findViewById(R.id.content_tv)

    private val lowerBorderView: View = findViewById(R.id.lower_border_view)

    private var isFollowedImmediatelyBySpoiler = false

    private var isPrecededImmediatelyBySpoiler = false

    private var isLastItem = false

    private var horizontalMargin = 0

    private lateinit var urlClickListener: (String, String) -> Unit

    private lateinit var showRtContentListener: (List<RTEntity>) -> Unit

    private lateinit var config: RTTextRendererConfig
    private lateinit var domainBaseUrl: String
    private lateinit var originBaseUrl: String

    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }

    /**
     * Padding stays zero here; the horizontal inset is applied instead as margins on contentTv in
     * updateMargins.
     */
    override fun getHorizontalPaddings(
        scopes: List<RTEntityScope>,
        scopeMeta: RTEntityScopeMeta,
        positionInList: RTPositionInList?,
    ): HorizontalPaddings = HorizontalPaddings(0, 0)

    fun acceptState(state: RTEntityVO.Spoiler) {
        this.state = state
    }

    fun setDomainBaseUrl(url: String) {
        domainBaseUrl = url
    }

    fun setOriginBaseUrl(url: String) {
        originBaseUrl = url
    }

    fun setOnUrlClickListener(listener: (String, String) -> Unit) {
        urlClickListener = listener
    }

    fun setOnShowRTContentListener(listener: (List<RTEntity>) -> Unit) {
        showRtContentListener = listener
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

    fun render() {

        // The renderer is built once, so URLs, listeners and config must all be set before the
        // first render, and later changes to them do not reach an existing renderer.
        if (!::renderer.isInitialized) {
            renderer = RTTextRenderer(
                findViewById<AppCompatTextView>(R.id.content_tv),
                domainBaseUrl,
                originBaseUrl,
                urlClickListener,
                showRtContentListener,
                config,
            )
        }

        updateClickListener()
        updateMargins()
        updateExpandedIndicator()
        updateScope(state.content.entity.scopes, state.scopeMeta, state.positionInList)
        updateBackground()
        updateBorders()

        // Text is rendered last, after layout params, background and border are already set for
        // this state.
        renderer.renderText(state.content)
    }

    private fun updateClickListener() {
        contentContainer.setOnClickListener {
            // Copies both the map and the inner set so the previous content state is never
            // mutated, then toggles this spoiler's id under its tab container; a missing container
            // entry starts from an empty set.
            state.stateReducer.reduceContentState { contentState ->

                val newExpandedSpoilers = HashMap(contentState.expandedSpoilers).apply {

                    val newTabContainerExpandedSpoilers = HashSet(get(state.tabContainerId).orEmpty())

                    if (state.isExpanded) {
                        newTabContainerExpandedSpoilers.remove(state.id)
                    } else {
                        newTabContainerExpandedSpoilers.add(state.id)
                    }

                    put(state.tabContainerId, newTabContainerExpandedSpoilers)
                }

                TransitionManager.beginDelayedTransition(contentContainer, Rotate())

                // state still holds the pre-toggle value here, so a collapsed spoiler turns to 180
                // degrees, which matches updateExpandedIndicator for the expanded state.
                expandedIndicatorIv.rotation = if (!state.isExpanded) 180f else 0f

                contentState.copy(expandedSpoilers = newExpandedSpoilers)
            }
        }
    }

    private fun updateMargins() {

        val layoutParams = contentTv.layoutParams as MarginLayoutParams

        // Example: horizontalMargin 16 with listLevel 1 gives start 32 and end 16; without a list
        // position both are 16.
        layoutParams.marginStart = calculateStartMargin(horizontalMargin, state.positionInList)
        layoutParams.marginEnd = horizontalMargin

        contentTv.layoutParams = layoutParams
    }

    private fun updateExpandedIndicator() {
        expandedIndicatorIv.rotation = if (state.isExpanded) 180f else 0f
    }

    private fun updateBackground() {

        // Each spoiler or tab header or body scope counts as one level of nesting.
        val totalSpoilersNestingCount = state.content.entity.scopes.count { scope ->
            when (scope) {
                is RTEntityScope.SpoilerHeader   -> true
                is RTEntityScope.SpoilerBody     -> true
                is RTEntityScope.TabItemHeader   -> true
                is RTEntityScope.TabItemContent  -> true
                else                             -> false
            }
        }

        val rippleColor = ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_ripple).get(context))

        // One level gets color_100 and two get color_150; zero or three and more fall back to
        // color_700_a05.
        val contentColor = when (totalSpoilersNestingCount) {
            1    -> ColorVO.Attribute(R.attr.color_100).get(context)
            2    -> ColorVO.Attribute(R.attr.color_150).get(context)
            else -> ColorVO.Attribute(R.attr.color_700_a05).get(context)
        }

        // Passing a null mask leaves the ripple bounded by the color layer.
        spoilerContainer.background = RippleDrawable(rippleColor, ColorDrawable(contentColor), null)
    }

    private fun updateBorders() {
        // The bottom border is shown only on a collapsed spoiler with no spoiler directly after
        // it, so stacked spoilers share a single divider.
        if (state.isExpanded || isFollowedImmediatelyBySpoiler) {
            // Visibility is set only when the extension check reports a different state.
            if (!lowerBorderView.isGone) {
                lowerBorderView.visibility = View.GONE
            }
        } else {
            if (!lowerBorderView.isVisible) {
                lowerBorderView.visibility = View.VISIBLE
            }
        }
    }

    private fun calculateStartMargin(
        defaultMargin: Int,
        positionInList: RTPositionInList?,
    ): Int {
        // The multiplier is the nesting level plus one, so level 0 keeps the default margin.
        return if (positionInList == null) {
            defaultMargin
        } else {
            (positionInList.listLevel + 1) * defaultMargin
        }
    }
}
