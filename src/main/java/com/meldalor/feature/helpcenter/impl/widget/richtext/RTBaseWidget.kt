/*
 * Base view for rich-text widgets that styles a content container chosen by each subclass, based
 * on the entity's scopes. updateScope picks content props by scope kind, then applies the widget
 * background colour, the container background and relative padding. The open hooks derive paddings
 * and a background colour from the same scopes, covering table cells and content nested inside
 * spoilers or tabs.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.solrerix.ui.core.common.vo.IColorVO
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtrenderer.android.api.data.RTEntityScopeMeta
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.feature.helpcenter.impl.widget.richtext.data.HorizontalPaddings
import com.meldalor.feature.helpcenter.impl.widget.richtext.data.VerticalPaddings
import com.meldalor.feature.helpcenter.impl.widget.richtext.util.RTWidgetContentProps
import com.meldalor.feature.helpcenter.impl.widget.richtext.util.RTWidgetContentPropsUtil

abstract class RTBaseWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Called on every updateScope, so the container must already exist when a subclass first calls
     * updateScope.
     */
    protected abstract fun getContentContainer(): View

    @Suppress("UndocumentedPublicFunction")
    protected fun updateScope(
        scopes: List<RTEntityScope>,
        scopeMeta: RTEntityScopeMeta,
        positionInList: RTPositionInList?
    ) {

        val contentProps = scopes.getContentProps(scopeMeta, positionInList)

        // A null colour leaves whatever background colour the widget already has.
        contentProps.widgetBackgroundColor?.let { setBackgroundColor(it.get(context)) }

        // As with the colour, a null content background leaves the container's current background
        // untouched.
        contentProps.contentBackground?.let { getContentContainer().background = it }

        // Padding is always applied, even when zero, so values from an earlier binding are
        // overwritten; relative padding swaps start and end in right-to-left layouts.
        getContentContainer().setPaddingRelative(
            contentProps.paddingStart,
            contentProps.paddingTop,
            contentProps.paddingEnd,
            contentProps.paddingBottom
        )
    }

    private fun List<RTEntityScope>.getContentProps(
        scopeMeta: RTEntityScopeMeta,
        positionInList: RTPositionInList?
    ): RTWidgetContentProps {
        // Order matters: a list holding both Term and Quote scopes gets term styling, and only
        // lists with neither fall through to the default.
        return when {
            any { it is RTEntityScope.Term } -> RTWidgetContentPropsUtil.createTermBackground(this@RTBaseWidget, this, scopeMeta, positionInList)
            any { it is RTEntityScope.Quote } -> RTWidgetContentPropsUtil.createQuoteBackground(this@RTBaseWidget, this, scopeMeta, positionInList)
            else -> RTWidgetContentPropsUtil.createDefaultBackground(this@RTBaseWidget, this, scopeMeta, positionInList)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal open fun getHorizontalPaddings(
        scopes: List<RTEntityScope>,
        scopeMeta: RTEntityScopeMeta,
        positionInList: RTPositionInList?
    ): HorizontalPaddings {
        return HorizontalPaddings(0, 0)
    }

    @Suppress("UNUSED_PARAMETER")
    internal open fun getVerticalPaddings(
        scopes: List<RTEntityScope>,
        scopeMeta: RTEntityScopeMeta,
        positionInList: RTPositionInList?
    ): VerticalPaddings {
        // Either table cell kind gets 8 above and below; all other content gets no vertical
        // padding.
        return if (scopes.any { it is RTEntityScope.TableNormalCell } || scopes.any { it is RTEntityScope.TableHeaderCell }) {
            VerticalPaddings(8, 8)
        } else {
            VerticalPaddings(0, 0)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    internal open fun getWidgetBackgroundColor(
        scopes: List<RTEntityScope>,
        scopeMeta: RTEntityScopeMeta,
        positionInList: RTPositionInList?
    ): IColorVO? {
        // The table cell check runs before the nesting count, so a table cell inside a spoiler
        // still gets null.
        if (scopes.any { it is RTEntityScope.TableNormalCell } || scopes.any { it is RTEntityScope.TableHeaderCell }) {
            return null
        }

        // Counts spoiler bodies and tab contents as nesting depth; for example, a spoiler inside a
        // tab counts 2 and gets the page background.
        return when (scopes.count { it is RTEntityScope.SpoilerBody || it is RTEntityScope.TabItemContent }) {
            0 -> IColorVO.Transparent
            1 -> IColorVO.Attribute(R.attr.color_bg_content_100)
            2 -> IColorVO.Attribute(R.attr.color_bg_page_100)
            /* 3 and more = */
            else -> IColorVO.Attribute(R.attr.color_bg_grey_700_05)
        }
    }
}
