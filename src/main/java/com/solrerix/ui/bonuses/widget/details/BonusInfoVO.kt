/*
 * Holds immutable display data for a bonus's details: reward identity, an optional title, image,
 * status, alert and formatted message, the expiry state, a rules URL, and the states of the
 * activate and request buttons. As a data class, it compares by value.
 */
package com.solrerix.ui.bonuses.widget.details

import com.solrerix.ui.bonuses.widget.main.RewardButtonState
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.uikit.widgets.alert.AlertVO

data class BonusInfoVO(
    override val id: String,

    val rewardID: String,
    val title: IStringVO?,
    val image: IImageVO?,
    val status: IStringVO?,
    val expireTimeState: ExpireTimeState,
    val alertVO: AlertVO?,
    val message: BonusInfoMessage?,
    val rulesUrl: String?,
    val activateButtonState: RewardButtonState,
    val requestButtonState: RewardButtonState,
) : IViewObjectV2
