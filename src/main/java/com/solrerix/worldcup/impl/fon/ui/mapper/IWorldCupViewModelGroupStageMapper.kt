/*
 * Declares how World Cup groups are turned into group-stage view objects, either as a list or as
 * one object that combines a mode selector and a filter.
 */
package com.solrerix.worldcup.impl.fon.ui.mapper

import com.solrerix.worldcup.api.domain.model.WorldCupGroup
import com.solrerix.worldcup.api.ui.data.WorldCupOverviewFilterType
import com.solrerix.worldcup.impl.fon.ui.widget.WorldCupOverviewModeSelectVO
import com.meldalor.core.api.ui.vo.IViewObject

interface IWorldCupViewModelGroupStageMapper {
    fun mapGroupStage(groups: List<WorldCupGroup>): List<IViewObject>
    /**
     * selectedFilter is nullable, so a caller may pass no group-stage filter.
     */
    fun mapGroupStageWithFilters(
        groups: List<WorldCupGroup>,
        selectMode: WorldCupOverviewModeSelectVO,
        selectedFilter: WorldCupOverviewFilterType.GroupStage?
    ): IViewObject
}
