/*
 * Shows one rich-text text entity in a layout made of a content text view, a list item caption and
 * a quote bar. Callers hand it the state, both base URLs, both listeners and the config through
 * the setters, then call render. The first render builds the renderer from those values, so any
 * lateinit value still unset at that point throws. Each render then recomputes gravity and margins
 * from the entity's scopes and list position, updates the caption and quote bar, and passes the
 * state to the renderer. Base URLs, listeners and config are read only when the renderer is built,
 * so later setter calls don't reach an existing renderer.
 */
package com.meldalor.helpcenter.ui.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtrenderer.android.api.IRTTextRenderer
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.welmedor.rtrenderer.android.impl.RTTextRenderer
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isInvisible
import com.meldalor.android.extension.ui.isVisible

class RTTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RTBaseWidget(context, attrs, defStyleAttr){

    private val contentContainer: ViewGroup
    private val contentTv: TextView
    private val listItemCaptionTv: TextView
    private val quoteDecorView: View
    private val defaultContentGravity: Int

    private lateinit var domainBaseUrl: String
    private lateinit var originBaseUrl: String
    internal lateinit var renderer: IRTTextRenderer
    private lateinit var state: RTEntityVO.Text
    private lateinit var urlClickListener: (url: String, label: String) -> Unit
    private lateinit var showRtContentListener: (content: List<RTEntity>) -> Unit
    private lateinit var config: RTTextRendererConfig
    private var horizontalMargin: Int = 0
    
    init {
        inflate(context, R.layout.v_rt_text, this)

        contentContainer = findViewById(R.id.content_container)
        listItemCaptionTv = findViewById(R.id.list_item_caption_tv)
        contentTv = findViewById(R.id.content_tv)
        quoteDecorView = findViewById(R.id.quote_decor_view)
        // Gravity from the inflated layout, kept so render can restore it when this widget later
        // shows content that is not a table cell.
        defaultContentGravity = (contentContainer.layoutParams as FrameLayout.LayoutParams).gravity

        // A fixed regular text style applied once at construction, before any renderer exists.
        TextViewCompat.setTextAppearance(contentTv, R.style.Widget_Meldalor_Text_Regular)
    }

    fun acceptState(state: RTEntityVO.Text){
        this.state = state
    }

    fun setDomainBaseUrl(url: String) {
        this.domainBaseUrl = url
    }

    fun setOriginBaseUrl(url: String) {
        this.originBaseUrl = url
    }

    fun setOnUrlClickListener(listener: (url: String, label: String) -> Unit) {
        this.urlClickListener = listener
    }

    fun setOnShowRTContentListener(listener: (content: List<RTEntity>) -> Unit) {
        this.showRtContentListener = listener
    }

    fun setConfig(config: RTTextRendererConfig) {
        this.config = config
    }

    /**
     * Unlike config, this value is read on every render, as the margin outside table cells.
     */
    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }

    fun render() {
        // The renderer is created only once, so the values passed here stay in effect for the life
        // of this widget.
        if (!this::renderer.isInitialized) {
            renderer = RTTextRenderer(
                findViewById<AppCompatTextView>(R.id.content_tv),
                domainBaseUrl,
                originBaseUrl,
                urlClickListener,
                showRtContentListener,
                config
            )
        }

        val contentContainer = getContentContainer()

        contentContainer.updateLayoutParams<FrameLayout.LayoutParams> {
            // Table cells are centered vertically and use a fixed inner margin
            val contentMarginH = if (state.entity.scopes.any { it is RTEntityScope.TableNormalCell }) {
                gravity = Gravity.CENTER_VERTICAL
                dip(8)
            } else if (state.entity.scopes.any { it is RTEntityScope.TableHeaderCell }) {
                gravity = Gravity.CENTER_VERTICAL
                dip(8)
            } else {
                gravity = defaultContentGravity
                horizontalMargin
            }
            // The start margin grows with list depth while the end margin stays fixed, e.g. margin
            // 16 at level 2 gives start 32, end 16.
            marginStart = calculateStartMargin(contentMarginH, state.positionInList)
            marginEnd = contentMarginH
        }

        updateScope(state.entity.scopes, state.scopeMeta, state.positionInList)

        updateListItemCaption(state.positionInList, config)

        // Visibility is written only when it differs, for both the quote bar and the caption.
        if (state.entity.scopes.any { it is RTEntityScope.Quote }){
            if (!isVisible(quoteDecorView)){
                quoteDecorView.visibility = View.VISIBLE
            }
        } else {
            if (!isGone(quoteDecorView)){
                quoteDecorView.visibility = View.GONE
            }
        }

        // The text is rendered last, after layout params and decorations are in place.
        renderer.renderText(state)
    }

    private fun calculateStartMargin(contentMarginH: Int, positionInList: RTPositionInList?): Int {
        // A null position or level 0 gives the same start margin as level 1.
        return if (positionInList == null || positionInList.listLevel == 0) {
            contentMarginH
        } else {
            positionInList.listLevel * contentMarginH
        }
    }

    override fun getContentContainer(): ViewGroup = contentContainer

    private fun updateListItemCaption(
        positionInList: RTPositionInList?,
        config: RTTextRendererConfig
    ) {
        // Text outside a list hides the caption and frees its space.
        if (positionInList == null) {
            if (!isGone(listItemCaptionTv)){
                listItemCaptionTv.visibility = View.GONE
            }
        } else {
            // Ordered captions are one-based, e.g. outerIndex 2 shows "3."; unordered ones show a
            // bullet.
            val caption = if (positionInList.isListOrdered) {
                "${positionInList.outerIndex + 1}."
            } else {
                "\u2022" //bullet
            }

            // Level 1 has its own style; every other level, including 0, shares one style.
            if (positionInList.listLevel == 1) {
                TextViewCompat.setTextAppearance(listItemCaptionTv, config.textAppearances.listItem1TextAppearance)
            } else {
                TextViewCompat.setTextAppearance(listItemCaptionTv, config.textAppearances.listItemOtherTextAppearance)
            }

            listItemCaptionTv.text = caption

            // Only the first piece of an item (innerIndex 0) shows the caption. Later pieces set
            // it INVISIBLE, which keeps its space so their text lines up with the first piece.
            if (positionInList.innerIndex == 0) {
                if (!isVisible(listItemCaptionTv)){
                    listItemCaptionTv.visibility = View.VISIBLE
                }
            } else {
                if (!isInvisible(listItemCaptionTv)){
                    listItemCaptionTv.visibility = View.INVISIBLE
                }
            }
        }
    }
}
