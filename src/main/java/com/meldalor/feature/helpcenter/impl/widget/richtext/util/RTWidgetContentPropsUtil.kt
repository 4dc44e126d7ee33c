/*
 * Computes RTWidgetContentProps for rich-text widgets in three styles: term blocks, quotes and a
 * default layout. Each method always takes its colour from widget.getWidgetBackgroundColor with
 * the same scopes, scopeMeta and positionInList it was given. The term style rounds corners and
 * sets vertical padding from whether the neighbouring entities are also terms. The other two
 * styles give table cells a null content background. No state is kept between calls.
 */
package com.meldalor.feature.helpcenter.impl.widget.richtext.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtrenderer.android.api.data.RTEntityScopeMeta
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.meldalor.core.commons.ui.drawable.RoundedRectDrawable
import com.meldalor.feature.helpcenter.impl.R
import com.meldalor.feature.helpcenter.impl.widget.richtext.RTBaseWidget

object RTWidgetContentPropsUtil {

    /**
     * Picks one of four layouts from the two neighbour flags, and every branch assigns the same
     * three vals. The colour and the horizontal padding are added afterwards.
     */
    fun createTermBackground(
        widget: RTBaseWidget,
        scopes: List<RTEntityScope>,
        scopeMeta: RTEntityScopeMeta,
        positionInList: RTPositionInList?
    ): RTWidgetContentProps {

        // A null prevEntityScopes makes the safe call yield null, and true != null is true, so a
        // term with no known previous scopes counts as first. isLastTerm treats nextEntityScopes
        // the same way.
        val isFirstTerm = true != scopeMeta.prevEntityScopes?.any { it is RTEntityScope.Term }
        val isLastTerm = true != scopeMeta.nextEntityScopes?.any { it is RTEntityScope.Term }

        val cornerRadius: Int
        val contentBackground: Drawable

        val paddingTop: Int
        val paddingBottom: Int

        // The grey fill comes from a theme attribute resolved through widget.context, and the
        // height is MATCH_PARENT. Each branch only adds corner treatments before calling build().
        val drawableBuilder = RoundedRectDrawable.Builder()
            .color(IColorVO.Attribute(R.attr.color_bg_grey_500_20).get(widget.context))
            .height(ViewGroup.LayoutParams.MATCH_PARENT)

        // A lone term gets dip(8) above and below, with all four corners rounded at dip(4).
        if (isFirstTerm && isLastTerm) {
            paddingTop = widget.dip(8)
            paddingBottom = widget.dip(8)
            cornerRadius = widget.dip(4)
            contentBackground = drawableBuilder
                .allCornersTreatment(RoundedRectDrawable.SideTreatment(0, cornerRadius))
                .build()
        } else if (isFirstTerm) {
            // Inner edges use dip(4), so two adjacent terms stack 4 + 4 = 8 between their texts,
            // which matches the dip(8) outer edges. Only the top corners are rounded here.
            paddingTop = widget.dip(8)
            paddingBottom = widget.dip(4)
            cornerRadius = widget.dip(4)
            contentBackground = drawableBuilder
                .topLeftTreatment(RoundedRectDrawable.SideTreatment(0, cornerRadius))
                .topRightTreatment(RoundedRectDrawable.SideTreatment(0, cornerRadius))
                .build()
        } else if (isLastTerm) {
            // This mirrors the first-term case, with dip(4) on top, dip(8) below and only the
            // bottom corners rounded.
            paddingTop = widget.dip(4)
            paddingBottom = widget.dip(8)
            cornerRadius = widget.dip(4)
            contentBackground = drawableBuilder
                .bottomLeftTreatment(RoundedRectDrawable.SideTreatment(0, cornerRadius))
                .bottomRightTreatment(RoundedRectDrawable.SideTreatment(0, cornerRadius))
                .build()
        } else {
            paddingTop = widget.dip(4)
            paddingBottom = widget.dip(4)
            // A middle term has radius 0 on every corner and dip(4) on both vertical sides.
            cornerRadius = 0
            contentBackground = drawableBuilder
                .allCornersTreatment(RoundedRectDrawable.SideTreatment(0, cornerRadius))
                .build()
        }

        val widgetBackgroundColor = widget.getWidgetBackgroundColor(scopes, scopeMeta, positionInList)

        // Horizontal padding is fixed at dip(12) and does not consult
        // widget.getHorizontalPaddings.
        val paddingStart = widget.dip(12)
        val paddingEnd = widget.dip(12)

        return RTWidgetContentProps(
            widgetBackgroundColor = widgetBackgroundColor,
            contentBackground = contentBackground,
            paddingStart = paddingStart,
            paddingTop = paddingTop,
            paddingEnd = paddingEnd,
            paddingBottom = paddingBottom
        )
    }

    /**
     * Quote content gets zero padding on every side, so only the colour and the table-cell rule
     * depend on the inputs.
     */
    fun createQuoteBackground(
        widget: RTBaseWidget,
        scopes: List<RTEntityScope>,
        scopeMeta: RTEntityScopeMeta,
        positionInList: RTPositionInList?
    ): RTWidgetContentProps {
        val widgetBackgroundColor = widget.getWidgetBackgroundColor(scopes, scopeMeta, positionInList)

        val contentBackground: Drawable?

        val drawableUnclickable = ColorDrawable(Color.TRANSPARENT)
        // If any scope is a table normal cell or a table header cell, contentBackground becomes
        // null. In every other case it is the transparent ColorDrawable.
        val isUnclickable =
                true == scopes.any { it is RTEntityScope.TableNormalCell } ||
                true == scopes.any { it is RTEntityScope.TableHeaderCell }
        contentBackground = if (isUnclickable) null else drawableUnclickable

        val paddingStart = 0
        val paddingTop = 0
        val paddingEnd = 0
        val paddingBottom = 0

        return RTWidgetContentProps(
            widgetBackgroundColor = widgetBackgroundColor,
            contentBackground = contentBackground,
            paddingStart = paddingStart,
            paddingTop = paddingTop,
            paddingEnd = paddingEnd,
            paddingBottom = paddingBottom
        )
    }

    fun createDefaultBackground(
        widget: RTBaseWidget,
        scopes: List<RTEntityScope>,
        scopeMeta: RTEntityScopeMeta,
        positionInList: RTPositionInList?
    ): RTWidgetContentProps {
        // Both padding pairs come from the widget itself, so this style's spacing is decided
        // entirely by RTBaseWidget.
        val paddings = widget.getHorizontalPaddings(scopes, scopeMeta, positionInList)
        val paddingsVertical = widget.getVerticalPaddings(scopes, scopeMeta, positionInList)

        val widgetBackgroundColor = widget.getWidgetBackgroundColor(scopes, scopeMeta, positionInList)

        val contentBackground: Drawable?

        val drawableUnclickable = ColorDrawable(Color.TRANSPARENT)
        // This is the same table-cell rule as createQuoteBackground: null inside a table cell, a
        // transparent ColorDrawable elsewhere.
        val isUnclickable =
                true == scopes.any { it is RTEntityScope.TableNormalCell } ||
                true == scopes.any { it is RTEntityScope.TableHeaderCell }
        contentBackground = if (isUnclickable) null else drawableUnclickable

        val paddingStart = paddings.paddingStart
        val paddingTop = paddingsVertical.paddingTop
        val paddingEnd = paddings.paddingEnd
        val paddingBottom = paddingsVertical.paddingBottom

        return RTWidgetContentProps(
            widgetBackgroundColor = widgetBackgroundColor,
            contentBackground = contentBackground,
            paddingStart = paddingStart,
            paddingTop = paddingTop,
            paddingEnd = paddingEnd,
            paddingBottom = paddingBottom
        )
    }
}
