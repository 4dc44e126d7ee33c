/*
 * What the bonus info screen observes: read-only LiveData for the bonus, the loading flag and
 * one-off actions, plus entry points for activate clicks and refreshes.
 */
package com.meldalor.bonuses.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.solrerix.ui.bonuses.widget.details.BonusInfoVO
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel

interface IBonusInfoViewModel : IViewModel {

    val bonusDetails: LiveData<BonusInfoVO>
    val loadingInProgress: LiveData<Boolean>

    val bonusInfoActionEvent: LiveData<BonusInfoActionEvent>

    fun handleActivateButtonClick(rewardID: String)
    fun triggerBonusesUpdate()
}
