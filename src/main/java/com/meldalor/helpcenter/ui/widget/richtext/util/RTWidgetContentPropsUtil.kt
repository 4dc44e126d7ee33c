/*
 * Builds the shared RTWidgetContentProps for rich text widgets from a widget, its entity scopes,
 * the scope meta and an optional list position. Every builder takes the widget background color
 * from the widget itself and differs only in content background and paddings. The quote and
 * default builders use a transparent content background, but use null when any scope is a table
 * normal or header cell. The term builder draws a tinted rounded rectangle whose rounded corners
 * depend on whether the neighbouring scopes contain terms. The default builder takes its paddings
 * from the widget instead of fixing them.
 */
package com.meldalor.helpcenter.ui.widget.richtext.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable

import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtrenderer.android.api.data.RTEntityScopeMeta
import com.welmedor.rtrenderer.android.api.data.RTPositionInList
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.drawable.RoundedRectDrawable
import com.meldalor.helpcenter.ui.widget.richtext.RTBaseWidget

/**
 * Объект для получения значений для общих свойств RT виджетов
 */
internal object RTWidgetContentPropsUtil {

    /**
     * Создание фона для RTWidget-Цитаты
     */
    fun createQuoteBackground(
            widget: RTBaseWidget,
            scopes: List<RTEntityScope>,
            scopeMeta: RTEntityScopeMeta,
            positionInList: RTPositionInList?
    ) = RTWidgetContentProps(
            widgetBackgroundColor = widget.getWidgetBackgroundColor(scopes, scopeMeta, positionInList),
            contentBackground = ColorDrawable(Color.TRANSPARENT)
                    .takeIf { scopes.none { it is RTEntityScope.TableNormalCell || it is RTEntityScope.TableHeaderCell } },
            paddingStart = 0,
            paddingTop = 0,
            paddingEnd = 0,
            paddingBottom = 0
    )

    /**
     * Создание фона для RTWidget-Терминов
     */
    fun createTermBackground(
            widget: RTBaseWidget,
            scopes: List<RTEntityScope>,
            scopeMeta: RTEntityScopeMeta,
            positionInList: RTPositionInList?
    ): RTWidgetContentProps {
        //Флаги того, нет ли дальше или ранее термов
        val isNoTermsBackward = scopeMeta.prevEntityScopes?.none { it is RTEntityScope.Term } != false
        // When the previous or next scope list is null, the safe call yields null and "!= false"
        // turns it into true, so a missing neighbour list counts as having no term on that side.
        val isNoTermsForward = scopeMeta.nextEntityScopes?.none { it is RTEntityScope.Term } != false

        // Each non-zero corner radius is 4 dp, and the padding is a fixed 12 dp on all four sides
        // whatever the neighbours are. The tint comes from a theme attribute resolved against the
        // widget's context.
        return RTWidgetContentProps(
            widgetBackgroundColor = widget.getWidgetBackgroundColor(scopes, scopeMeta, positionInList),
            contentBackground = RoundedRectDrawable.Builder()
                .color(
                    ColorVO.Attribute(R.attr.color_700_a05).get(widget.context)
                )
                .height(-1)
                .run {
                    // Branch order matters: the both-sides case must come first, or a lone term
                    // would match the backward-only branch and get only its top corners rounded.
                    // For example, if a term precedes and none follows, the backward flag is false
                    // and the forward flag is true, so the third branch applies.
                    when {
                        isNoTermsBackward && isNoTermsForward -> {
                            //Данный терм отделён со всех сторон -> все края закруглены
                            allCornersTreatment(
                                RoundedRectDrawable.SideTreatment(
                                    offset = false,
                                    radius = widget.dip(4)
                                )
                            )
                        }
                        // This branch is reached only when a term follows this one, so only the
                        // top corners get a treatment here.
                        isNoTermsBackward -> {
                            //Данный терм первый в ряду последовательных -> верхние углы закруглены
                            topLeftTreatment(
                                RoundedRectDrawable.SideTreatment(
                                    offset = false,
                                    radius = widget.dip(4)
                                )
                            ).topRightTreatment(
                                RoundedRectDrawable.SideTreatment(
                                    offset = false,
                                    radius = widget.dip(4)
                                )
                            )
                        }
                        // This branch is reached only when a term precedes this one and none
                        // follows.
                        isNoTermsForward -> {
                            //Данный терм последний в ряду последовательных -> нижние углы закруглены
                            bottomLeftTreatment(
                                RoundedRectDrawable.SideTreatment(
                                    offset = false,
                                    radius = widget.dip(4)
                                )
                            ).bottomRightTreatment(
                                RoundedRectDrawable.SideTreatment(
                                    offset = false,
                                    radius = widget.dip(4)
                                )
                            )
                        }
                        else -> {
                            //Данный терм находится посередине ряда последовательных -> все закруглённые углы скрыты
                            allCornersTreatment(
                                RoundedRectDrawable.SideTreatment(
                                    offset = false,
                                    radius = 0
                                )
                            )
                        }
                    }
                }
                .build(),
            paddingStart = widget.dip(12),
            paddingTop = widget.dip(12),
            paddingEnd = widget.dip(12),
            paddingBottom = widget.dip(12)
        )
    }

    /**
     * Создание фона для поля по-умолчанию
     */
    fun createDefaultBackground(
            widget: RTBaseWidget,
            scopes: List<RTEntityScope>,
            scopeMeta: RTEntityScopeMeta,
            positionInList: RTPositionInList?
    ): RTWidgetContentProps {
        // The destructuring follows the order of the fields in HorizontalPaddings, so reordering
        // those fields would silently swap the start and end paddings.
        val (paddingStart, paddingEnd) = widget.getHorizontalPaddings(scopes, scopeMeta, positionInList)
        // The same positional rule holds here: top first, then bottom.
        val (paddingTop, paddingBottom) = widget.getVerticalPaddings(scopes, scopeMeta, positionInList)

        // Unlike the term builder, the paddings here come from the widget. The content background
        // becomes null inside table cells.
        return RTWidgetContentProps(
                widgetBackgroundColor = widget.getWidgetBackgroundColor(scopes, scopeMeta, positionInList),
                contentBackground = ColorDrawable(Color.TRANSPARENT)
                        .takeIf { scopes.none { it is RTEntityScope.TableNormalCell || it is RTEntityScope.TableHeaderCell } },
                paddingStart = paddingStart,
                paddingTop = paddingTop,
                paddingEnd = paddingEnd,
                paddingBottom = paddingBottom
        )
    }
}
