package com.meldalor.feature.helpcenter.impl.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import com.solrerix.ui.core.common.ext.applyToLayoutParams
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig

/**
 * A table of a help center article: the head row, then the body rows, each cell showing its nested
 * entities (text, images, link buttons, tables) with the widgets of the article list. Wide tables
 * scroll sideways. All setters must run before render.
 */
class RTTableWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RTBaseWidget(context, attrs, defStyleAttr) {

    private val tableLayout = TableLayout(context)
    private val contentContainer = HorizontalScrollView(context).apply {
        addView(tableLayout, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    private lateinit var state: RTEntityVO.Table
    private lateinit var domainBaseUrl: String
    private lateinit var originBaseUrl: String
    private lateinit var urlClickListener: (url: String, title: String?) -> Unit
    private lateinit var showRtContentListener: (entities: List<RTEntity>) -> Unit
    private lateinit var imageClickListener: (String) -> Unit
    private lateinit var config: RTTextRendererConfig
    private var horizontalMargin = 0

    override fun getContentContainer() = contentContainer

    init {
        addView(contentContainer, FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun acceptState(state: RTEntityVO.Table) {
        this.state = state
    }

    fun setDomainBaseUrl(url: String) {
        domainBaseUrl = url
    }

    fun setOriginBaseUrl(url: String) {
        originBaseUrl = url
    }

    fun setOnUrlClickListener(listener: (url: String, title: String?) -> Unit) {
        urlClickListener = listener
    }

    fun setOnShowRTContentListener(listener: (entities: List<RTEntity>) -> Unit) {
        showRtContentListener = listener
    }

    fun setOnImageClickListener(listener: (String) -> Unit) {
        imageClickListener = listener
    }

    fun setConfig(config: RTTextRendererConfig) {
        this.config = config
    }

    fun setHorizontalMargin(horizontalMargin: Int) {
        this.horizontalMargin = horizontalMargin
    }

    /**
     * Rebuilds every row and cell from the state, so a recycled view shows no cells of a previous
     * table.
     */
    fun render() {
        contentContainer.applyToLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = horizontalMargin
            marginEnd = horizontalMargin
        }
        updateScope(state.entity.scopes, state.scopeMeta, state.positionInList)

        tableLayout.removeAllViews()
        (listOf(state.head) + state.body).filter { it.isNotEmpty() }.forEach { cells ->
            val row = TableRow(context)
            cells.forEach { cell -> row.addView(createCell(cell)) }
            tableLayout.addView(row)
        }
    }

    private fun createCell(cell: RTEntityVO.Table.Cell): View =
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            cell.content.mapNotNull(::createEntityView).forEach { addView(it) }
        }

    /**
     * Entities that a cell cannot show (breaks, spoilers, videos) are left out.
     */
    private fun createEntityView(vo: RTEntityVO): View? = when (vo) {
        is RTEntityVO.Text -> RTTextWidget(context).apply {
            acceptState(vo)
            setDomainBaseUrl(domainBaseUrl)
            setOriginBaseUrl(originBaseUrl)
            setOnUrlClickListener(urlClickListener)
            setOnShowRTContentListener(showRtContentListener)
            setConfig(config)
            render()
        }
        is RTEntityVO.Image -> RTImageWidget(context).apply {
            acceptState(vo)
            setDomainBaseUrl(domainBaseUrl)
            setOriginBaseUrl(originBaseUrl)
            setOnImageClickListener(imageClickListener)
            updateImageBackground(true)
            render()
        }
        is RTEntityVO.LinkButton -> RTLinkButtonWidget(context).apply {
            acceptState(vo)
            setDomainBaseUrl(domainBaseUrl)
            setOriginBaseUrl(originBaseUrl)
            setOnUrlClickListener(urlClickListener)
            render()
        }
        is RTEntityVO.Table -> RTTableWidget(context).apply {
            acceptState(vo)
            setDomainBaseUrl(domainBaseUrl)
            setOriginBaseUrl(originBaseUrl)
            setOnUrlClickListener(urlClickListener)
            setOnShowRTContentListener(showRtContentListener)
            setOnImageClickListener(imageClickListener)
            setConfig(config)
            render()
        }
        else -> null
    }
}
