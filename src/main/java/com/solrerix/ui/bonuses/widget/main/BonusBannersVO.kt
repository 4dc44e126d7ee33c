/*
 * Holds the display data for a bonus banners block: its id, a title string, the banners' state and
 * the banner group it belongs to.
 */
package com.solrerix.ui.bonuses.widget.main

import com.solrerix.domain.bonuses.model.BonusBanner
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.loyalty.commons.ui.vo.BannersState

data class BonusBannersVO(
    override val id: String,
    val title: IStringVO,
    val bannersState: BannersState,
    val group: BonusBanner.Group,
) : IViewObjectV2, IViewObject
