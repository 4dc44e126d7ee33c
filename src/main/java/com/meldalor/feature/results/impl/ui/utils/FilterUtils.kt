/*
 * Builds the flat list of view objects for the results filter screen. Each check box state is read
 * from an IFilterState, and the disciplines list supplies one sport entry per discipline. The
 * status section comes first, then the sport section, each under a header with dividers. The
 * result is a fresh list on every call, so it should be rebuilt whenever the filter state changes.
 */
package com.meldalor.feature.results.impl.ui.utils

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.results.commons.domain.FilterItem
import com.meldalor.feature.results.commons.domain.IFilterState
import com.meldalor.feature.results.commons.network.model.ResultDiscipline
import com.meldalor.feature.results.commons.ui.vo.FilterHeaderVO
import com.meldalor.feature.results.commons.ui.vo.FilterItemVO
import com.meldalor.feature.results.impl.R

object FilterUtils {

    /**
     * The order of the list is the on-screen order. For two disciplines A and B it is: status
     * header, divider, Active, item divider, Finished, divider, sport header, divider, A, item
     * divider, B, closing divider.
     */
    fun buildFilterItemsVO(disciplines: List<ResultDiscipline>, filterState: IFilterState): List<IViewObject> = mutableListOf<IViewObject>().apply {
        add(buildStatusHeaderVO())
        add(buildDividerVO("status_divider"))
        addAll(buildStatusItemsVO(filterState))
        add(buildDividerVO("sport_top_divider"))
        add(buildSportHeaderVO())
        add(buildDividerVO("sport_bottom_divider"))
        addAll(buildSportItemsVO(disciplines, filterState))
    }

    private fun buildStatusHeaderVO() = FilterHeaderVO(
            id = "header_status",
            title = IStringVO.Resource(R.string.settings_results_status)
    )

    private fun buildSportHeaderVO() = FilterHeaderVO(
            id = "header_sport",
            title = IStringVO.Resource(R.string.settings_results_sport)
    )

    /**
     * Section dividers run full width with no padding. Compare buildItemDividerVO, which is used
     * between rows inside a section.
     */
    private fun buildDividerVO(id: String) =  DividerVO.Horizontal(
            id,
            height = ISizeVO.Dip(1),
            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20)
    )

    private fun buildStatusItemsVO(filterState: IFilterState) = mutableListOf<IViewObject>().apply {
        add(FilterItemVO(
            id = "item_status_active",
            title = IStringVO.Resource(R.string.settings_result_active),
            filterItem = FilterItem.StatusActive,
            isChecked = filterState.isFilterItemChecked(FilterItem.StatusActive)
        ))
        // The divider's id is fixed, so the status section holds exactly two items with one
        // divider between them.
        add(buildItemDividerVO("divider_status"))

        add(FilterItemVO(
            id = "item_status_finished",
            title = IStringVO.Resource(R.string.settings_result_finished),
            filterItem = FilterItem.StatusFinished,
            isChecked = filterState.isFilterItemChecked(FilterItem.StatusFinished)
        ))
    }

    private fun buildSportItemsVO(disciplines: List<ResultDiscipline>, filterState: IFilterState) = mutableListOf<IViewObject>().apply {
        // The check is made on the list being built, which stays empty until the first item is
        // added. An empty disciplines list therefore yields only the closing divider.
        disciplines.forEach { discipline ->
            // no divider before the first discipline
            if (isNotEmpty()) {
                // Divider and item ids both come from meldalorId, so disciplines with distinct ids
                // produce distinct view object ids.
                add(buildItemDividerVO("divider_discipline_${discipline.meldalorId}"))
            }

            // name is force-unwrapped, so a discipline with a null name throws while the list is
            // being built.
            val item = FilterItem.Sport(discipline.meldalorId)
            add(FilterItemVO(
                id = "item_discipline_${discipline.meldalorId}",
                title = IStringVO.Plain(discipline.name!!),
                filterItem = item,
                isChecked = filterState.isFilterItemChecked(item)
            ))
        }
        // The closing divider is always added, even when there are no disciplines.
        add(buildDividerVO("divider_last"))
    }

    /**
     * Differs from section dividers by a 16 dip start padding and a content background colour
     * behind that inset.
     */
    private fun buildItemDividerVO(id: String) = DividerVO.Horizontal(
            id,
            height = ISizeVO.Dip(1),
            dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
            paddingStart = ISizeVO.Dip(16),
            backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100)
    )
}
