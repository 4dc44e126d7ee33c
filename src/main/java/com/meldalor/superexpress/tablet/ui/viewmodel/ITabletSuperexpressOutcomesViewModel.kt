package com.meldalor.superexpress.tablet.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.viewmodel.contract.IViewModel

/**
 * VMI: Исходы по супэкспрессу
 */
interface ITabletSuperexpressOutcomesViewModel : IViewModel,
        IBetSettingsUC.Presentation {
    /** Исходы */
    val outcomes: LiveData<Map<Int, Int>>
    /** Таймер для супер экспресса  */
    val superexpressTimerUpdater: LiveData<TimerIndicatorInfo?>

    /** Выбрать исходы */
    fun setOutcome(index: Int, state: Int)

    /** Выбрать исходы */
    fun setOutcome(outcomes: Map<Int, Int>)

    /** Случайно выбрать исходы */
    fun randomizeOutcomes()

    /** Выбрать фавориты */
    fun favoriteOutcomes()

    /** Выбрать аутсайдеров */
    fun outsiderOutcomes()

    /** Загрузить данные по супэкспрессу */
    fun fetchSuperexpress()
}
