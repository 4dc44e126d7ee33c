/*
 * Holds the title text and the active and archive filter objects that RewardsTitleWidget renders.
 */
package com.solrerix.ui.bonuses.widget.main

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.ui.widget.FilterVO

data class RewardsTitleVO(
    override val id: String = "RewardsTitleVO",
    val title: IStringVO,
    val activeVO: FilterVO,
    val archiveVO: FilterVO
): IViewObjectV2, IViewObject
