package com.solrerix.ui.bonuses.api.delegate.bonusdetails

import com.solrerix.domain.bonuses.model.Reward
import kotlinx.coroutines.flow.Flow

/**
 * The view layer collects these flows and forwards user clicks here.
 */
interface IBonusDetailsVMDelegate {
    /** Состояние деталей бонуса */
    val bonusDetailsState: Flow<BonusDetailsState>

    /** Сигнал о необходимости показать или убрать блокирующий диалог */
    val blockingDialogEvent: Flow<Boolean>

    /**
     * The default allows activation. Pass false to show the bonus without offering it.
     */
    fun openBonusDetails(reward: Reward.Bonus, isActivationAvailable: Boolean = true)

    fun onOpenChatClicked()
    fun onFullRulesClicked(url: String)
    fun onActivateBonusClicked(rewardID: String)
}
