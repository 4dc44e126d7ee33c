/*
 * Builds the flat list of view objects for the results filter screen: a status section with two
 * checkable rows, then a sport section with one checkable row per discipline. buildFilterItemsVO
 * is the only public entry point. It joins headers, section dividers and the row lists produced by
 * the private builders. Every row copies its checked flag from the given IFilterState at build
 * time, so the list must be rebuilt to show later state changes.
 */
package com.meldalor.results.ui.utils

import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.results.ui.domain.FilterItem
import com.meldalor.results.ui.domain.IFilterState
import com.meldalor.results.ui.vo.FilterHeaderVO
import com.meldalor.results.ui.vo.FilterItemVO
import com.meldalor.sdk.results.model.ResultDiscipline

object FilterUtils {

    /**
     * The order is fixed: status header, divider, status rows, divider, sport header, divider,
     * sport rows. The hard-coded ids keep each header and divider distinct from the row ids built
     * below.
     */
    fun buildFilterItemsVO(
        disciplines: List<ResultDiscipline>, filterState: IFilterState
    ): List<IViewObject> = mutableListOf<IViewObject>().apply {
        add(buildStatusHeaderVO())
        add(buildDividerVO("status_divider"))
        addAll(buildStatusItemsVO(filterState))
        add(buildDividerVO("sport_top_divider"))
        add(buildSportHeaderVO())
        add(buildDividerVO("sport_bottom_divider"))
        addAll(buildSportItemsVO(disciplines, filterState))
    }

    private fun buildStatusHeaderVO(): IViewObject {
        return FilterHeaderVO("header_status", StringVO.Resource(R.string.settings_results_status))
    }

    private fun buildSportHeaderVO(): IViewObject {
        return FilterHeaderVO("header_sport", StringVO.Resource(R.string.settings_results_sport))
    }

    /**
     * Section divider: a 1dip line in color_500_a20 built by DividerVO.getDivider, unlike the
     * inset divider used between rows.
     */
    private fun buildDividerVO(id: String): IViewObject {
        return DividerVO.getDivider(id, height = SizeVO.Dip(1),
            color = ColorVO.Attribute(R.attr.color_500_a20))
    }

    private fun buildStatusItemsVO(filterState: IFilterState): List<IViewObject> {
        return mutableListOf<IViewObject>().apply {
            add(FilterItemVO(
                id = "item_status_active", title = StringVO.Resource(R.string.settings_result_active),
                filterItem = FilterItem.StatusActive, isChecked = filterState.isFilterItemChecked(FilterItem.StatusActive)))
            add(buildItemDividerVO("divider_status"))
            add(FilterItemVO(
                id = "item_status_finished", title = StringVO.Resource(R.string.settings_result_finished),
                filterItem = FilterItem.StatusFinished, isChecked = filterState.isFilterItemChecked(FilterItem.StatusFinished)))
        }
    }

    /**
     * Each row's id and FilterItem.Sport key come from meldalorId, so two disciplines with the same
     * id give duplicate row ids.
     */
    private fun buildSportItemsVO(disciplines: List<ResultDiscipline>, filterState: IFilterState): List<IViewObject> {
        return mutableListOf<IViewObject>().apply {
            disciplines.forEach {
                // The apply receiver is the list being built, so a divider goes before every row
                // except the first; three disciplines give row, divider, row, divider, row.
                if (isNotEmpty()) {
                    add(buildItemDividerVO("divider_discipline_${it.meldalorId}"))
                }
                add(FilterItemVO(id = "item_discipline_${it.meldalorId}", title = StringVO.Plain(it.name),
                    filterItem = FilterItem.Sport(it.meldalorId),
                    isChecked = filterState.isFilterItemChecked(FilterItem.Sport(it.meldalorId))))
            }
            // This is appended even when disciplines is empty, in which case the sport section
            // holds only this divider.
            add(buildDividerVO("divider_last"))
        }
    }

    /**
     * Row separator: full width with 16dip start and end margins over a color_100 background, so
     * the line appears inset between rows.
     */
    private fun buildItemDividerVO(id: String): IViewObject {
        return DividerVO(id = id,
            width =  SizeVO.Value(ViewGroup.LayoutParams.MATCH_PARENT.toFloat()),
            height = SizeVO.Dip(1),
            dividerColor = ColorVO.Attribute(R.attr.color_500_a20),
            backgroundColor = ColorVO.Attribute(R.attr.color_100),
            marginTop = SizeVO.Zero,
            marginBottom = SizeVO.Zero,
            marginStart = SizeVO.Dip(16),
            marginEnd = SizeVO.Dip(16))
    }
}
