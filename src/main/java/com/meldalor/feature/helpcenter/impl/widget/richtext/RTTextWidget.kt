/*
 * Shows one rich-text text entity in an inflated layout that holds a caption view for list
 * bullets, a content text view and a quote decoration view. Callers pass the entity state, base
 * URLs, listeners, renderer config and horizontal margin through the setters and then call render;
 * the lateinit fields throw if render runs before they are set. On its first call, render builds
 * the renderer from the URLs, listeners and config set at that moment. Each render then sets the
 * container's gravity and margins from table scopes and list nesting, updates scope, caption and
 * quote views, and renders the text last.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isInvisible
import com.solrerix.ui.core.common.ext.isVisible
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtrenderer.android.api.IRTTextRenderer
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.welmedor.rtrenderer.android.impl.RTTextRenderer
import com.meldalor.feature.helpcenter.impl.R

class RTTextWidget : RTBaseWidget {

    private val listItemCaptionTv: TextView
    private val contentTv: TextView
    private val quoteDecorView: View
    private lateinit var domainBaseUrl: String
    private lateinit var originBaseUrl: String
    /**
     * Replaced by each acceptState call and read by every step of render, so a recycled view shows
     * whatever entity was accepted last.
     */
    private lateinit var state: RTEntityVO.Text
    private lateinit var urlClickListener: (url: String, title: String?) -> Unit
    private lateinit var showRtContentListener: (entities: List<RTEntity>) -> Unit
    private lateinit var config: RTTextRendererConfig
    private lateinit var renderer: IRTTextRenderer
    /**
     * Stays 0 unless set; it is used only for entities that are not table cells.
     */
    private var horizontalMargin: Int = 0

    private val contentContainer: ViewGroup
    /**
     * Captured right after inflation, before render changes it, so non-table entities can get back
     * the layout's own gravity.
     */
    private val defaultContentGravity: Int

    override fun getContentContainer() = contentContainer

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.v_rt_text, this)
        contentContainer = findViewById(R.id.content_container)
        defaultContentGravity = (contentContainer.layoutParams as FrameLayout.LayoutParams).gravity
        listItemCaptionTv = findViewById(R.id.list_item_caption_tv)
        contentTv = findViewById(R.id.content_tv)
        quoteDecorView = findViewById(R.id.quote_decor_view)

        TextViewCompat.setTextAppearance(
            contentTv,
            R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_100
        )
    }

    fun acceptState(state: RTEntityVO.Text) {
        this.state = state
    }

    fun setDomainBaseUrl(url: String) {
        this.domainBaseUrl = url
    }

    fun setOriginBaseUrl(url: String) {
        this.originBaseUrl = url
    }

    fun setOnUrlClickListener(listener: (url: String, title: String?) -> Unit) {
        this.urlClickListener = listener
    }

    fun setOnShowRTContentListener(listener: (entities: List<RTEntity>) -> Unit) {
        this.showRtContentListener = listener
    }

    fun setConfig(config: RTTextRendererConfig) {
        this.config = config
    }

    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }

    fun render() {
        // The renderer is built only once, so later calls to the URL, listener or config setters
        // do not reach it; config still affects the list caption appearance.
        if (!::renderer.isInitialized)
            renderer = RTTextRenderer(
                findViewById<AppCompatTextView>(R.id.content_tv),
                domainBaseUrl,
                originBaseUrl,
                urlClickListener,
                showRtContentListener,
                config
            )

        val contentLayoutParams = contentContainer.layoutParams as (FrameLayout.LayoutParams)
        // Table normal and header cells get a fixed dip(8) margin and vertical centering, while
        // other entities use horizontalMargin and the default gravity.
        val externalHorizontalMargin = when {
            state.entity.scopes.any { it is RTEntityScope.TableNormalCell } -> {
                // Gravity is set for table cells and restored to the inflated value for other
                // entities, so a recycled view does not keep CENTER_VERTICAL.
                contentLayoutParams.gravity = Gravity.CENTER_VERTICAL
                dip(8)
            }

            state.entity.scopes.any { it is RTEntityScope.TableHeaderCell } -> {
                contentLayoutParams.gravity = Gravity.CENTER_VERTICAL
                dip(8)
            }

            else -> {
                contentLayoutParams.gravity = defaultContentGravity
                horizontalMargin
            }
        }
        // Only the start margin grows with list nesting, and the end margin stays at the base
        // value.
        contentLayoutParams.marginStart =
            calculateStartMargin(externalHorizontalMargin, state.positionInList)
        contentLayoutParams.marginEnd = externalHorizontalMargin
        // The params are assigned back so the container applies the changed gravity and margins.
        contentContainer.layoutParams = contentLayoutParams

        updateScope(state.entity.scopes, state.scopeMeta, state.positionInList)
        updateListItemCaption(state.positionInList, config)
        updateQuote()

        // The text is rendered last, after layout and decorations already match the new state.
        renderer.renderText(state)
    }

    private fun calculateStartMargin(
        externalMargin: Int,
        positionInList: RTPositionInList?
    ): Int {
        // For example, with a margin of 16, a null position or level 0 gives 16, level 1 gives 16
        // and level 2 gives 32.
        if (positionInList == null || positionInList.listLevel == 0) {
            return externalMargin
        } else {
            return externalMargin * positionInList.listLevel
        }
    }

    private fun updateQuote() {
        // Visibility is written only when it differs, for both the quote view and the caption.
        if (state.entity.scopes.any { it is RTEntityScope.Quote }) {
            if (!quoteDecorView.isVisible)
                quoteDecorView.visibility = View.VISIBLE
        } else {
            if (!quoteDecorView.isGone)
                quoteDecorView.visibility = View.GONE
        }
    }

    private fun updateListItemCaption(positionInList: RTPositionInList?, config: RTTextRendererConfig) {
        // A null position means the entity is not in a list, so the caption is removed with GONE
        // and takes no space.
        if (positionInList == null) {
            if (!listItemCaptionTv.isGone)
                listItemCaptionTv.visibility = View.GONE
        } else {
            // Ordered items show outerIndex plus one, so outerIndex 0 becomes "1.", and unordered
            // items show a bullet.
            val bullet = if (positionInList.isListOrdered) {
                val index = positionInList.outerIndex.inc()
                "$index."
            } else {
                "•"
            }

            // Only level 1 uses listItem1TextAppearance; every other level, including 0, uses
            // listItemOtherTextAppearance.
            when (positionInList.listLevel) {
                1 ->
                    TextViewCompat.setTextAppearance(
                        listItemCaptionTv,
                        config.textAppearances.listItem1TextAppearance
                    )
                else ->
                    TextViewCompat.setTextAppearance(
                        listItemCaptionTv,
                        config.textAppearances.listItemOtherTextAppearance
                    )
            }
            listItemCaptionTv.text = bullet

            // The caption is shown only on the first line of a list item
            if (positionInList.innerIndex == 0)  {
                if (!listItemCaptionTv.isVisible)
                    listItemCaptionTv.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the caption's space in the layout, unlike GONE.
                if (!listItemCaptionTv.isInvisible)
                    listItemCaptionTv.visibility = View.INVISIBLE
            }
        }
    }
}
