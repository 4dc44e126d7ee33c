/*
 * Display data for one reward row: nullable texts for type, amount, status and timer, an active
 * flag and the activate button's state.
 */
package com.solrerix.ui.bonuses.widget.main

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject

data class RewardVO(
    override val id: String,
    val type: IStringVO?,
    val amount: IStringVO?,
    val status: IStringVO?,
    val timer: IStringVO?,
    val isActive: Boolean,
    val activateButtonState: RewardButtonState
) : IViewObjectV2, IViewObject
