/*
 * Base FrameLayout for rich-text widgets that styles a subclass-supplied content container from
 * the entity's scope stack. A subclass calls updateScope while rendering. updateScope gets content
 * props from RTWidgetContentPropsUtil, passing this widget. It then applies the optional widget
 * background color, the optional container background and the four paddings. The open getters work
 * out paddings and a background color from the same scopes and can be overridden per widget type.
 */
package com.meldalor.helpcenter.ui.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtrenderer.android.api.data.RTEntityScopeMeta
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.helpcenter.ui.widget.richtext.data.HorizontalPaddings
import com.meldalor.helpcenter.ui.widget.richtext.data.VerticalPaddings
import com.meldalor.helpcenter.ui.widget.richtext.util.RTWidgetContentProps
import com.meldalor.helpcenter.ui.widget.richtext.util.RTWidgetContentPropsUtil

abstract class RTBaseWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives the computed paddings and content background, while the widget itself receives the
     * background color.
     */
    protected abstract val contentContainer: View

    protected fun updateScope(scopes: List<RTEntityScope>, scopeMeta: RTEntityScopeMeta, positionInList: RTPositionInList?) {
        val contentProps = getContentProps(scopes, scopeMeta, positionInList)
        // A null color leaves the widget's current background unchanged, and so does a null
        // content background for the container.
        contentProps.widgetBackgroundColor?.get(context)?.let(::setBackgroundColor)
        contentProps.contentBackground?.let(contentContainer::setBackground)
        with(contentProps) {
            contentContainer.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }

    /**
     * Because the list is walked in reverse, the last matching scope wins. For example, [Term,
     * Quote] visits Quote first and gets the quote background. Other scope types are skipped, and
     * an empty list or one with no Term or Quote falls through to the default background.
     */
    private fun getContentProps(scopes: List<RTEntityScope>, scopeMeta: RTEntityScopeMeta, positionInList: RTPositionInList?): RTWidgetContentProps {
        // The innermost term or quote scope decides the background
        scopes.asReversed().forEach { scope ->
            when (scope) {
                is RTEntityScope.Term -> {
                    return RTWidgetContentPropsUtil.createTermBackground(this, scopes, scopeMeta, positionInList)
                }
                is RTEntityScope.Quote -> {
                    return RTWidgetContentPropsUtil.createQuoteBackground(this, scopes, scopeMeta, positionInList)
                }
            }
        }
        return RTWidgetContentPropsUtil.createDefaultBackground(this, scopes, scopeMeta, positionInList)
    }

    @Suppress("UNUSED_PARAMETER")
    internal open fun getHorizontalPaddings(scopes: List<RTEntityScope>, scopeMeta: RTEntityScopeMeta, positionInList: RTPositionInList?): HorizontalPaddings {
        return HorizontalPaddings(paddingStart = 0, paddingEnd = 0)
    }

    @Suppress("UNUSED_PARAMETER")
    internal open fun getVerticalPaddings(scopes: List<RTEntityScope>, scopeMeta: RTEntityScopeMeta, positionInList: RTPositionInList?): VerticalPaddings {
        // Either a normal or a header table cell anywhere in the stack gives 8 top and bottom.
        // Otherwise both are 0.
        val tableCellsExists = scopes.any {
            with(it) {
                this is RTEntityScope.TableNormalCell || this is RTEntityScope.TableHeaderCell
            }
        }

        return if (tableCellsExists) {
            VerticalPaddings(paddingTop = 8, paddingBottom = 8)
        } else {
            VerticalPaddings(paddingTop = 0, paddingBottom = 0)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal open fun getWidgetBackgroundColor(scopes: List<RTEntityScope>, scopeMeta: RTEntityScopeMeta, positionInList: RTPositionInList?): ColorVO? {
        val tableCellExists = scopes.any {
            it is RTEntityScope.TableNormalCell || it is RTEntityScope.TableHeaderCell
        }
        // Inside any table cell no color is returned, whatever spoiler or tab nesting is present.
        if (tableCellExists) return null

        val spoilerBodyCount = scopes.count { it is RTEntityScope.SpoilerBody }
        val tabItemContentCount = scopes.count { it is RTEntityScope.TabItemContent }

        // Depth is the combined count of spoiler bodies and tab contents. For example, one
        // SpoilerBody plus one TabItemContent gives 2 and color_150, while three or more all share
        // color_700_a05.
        return when (spoilerBodyCount + tabItemContentCount) {
            0 -> ColorVO.Transparent
            1 -> ColorVO.Attribute(R.attr.color_100)
            2 -> ColorVO.Attribute(R.attr.color_150)
            else -> ColorVO.Attribute(R.attr.color_700_a05)
        }
    }
}
