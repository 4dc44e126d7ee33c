/*
 * Tracks which state is chosen for each superexpress outcome index in one ArrayMap and republishes
 * that map through a BehaviorRelay after every change. Both setOutcome overloads change the same
 * map instance and then emit it. As a result, subscribers receive the live map rather than a
 * snapshot.
 */
package com.meldalor.superexpress.tablet.ui.viewmodel

import android.util.ArrayMap

import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.betting.ui.vo.betsettings.BetSettingsDimmingOptionVO
import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.core.data.TimerIndicatorInfo
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.jakewharton.rxrelay2.BehaviorRelay

class TabletSuperexpressOutcomesViewModel(
    rx: RxEnvironment,
    private val dateFormatFactory: DateFormatFactory,
    betSettingsUC: IBetSettingsUC
) :
    BaseViewModelOld(rx),
    ITabletSuperexpressOutcomesViewModel,
    IBetSettingsUC.Presentation by betSettingsUC.createPresentation()
{

    private var eventSize: Int = 0

    /**
     * Maps an outcome index to its selected state; this is the same instance the relay below is
     * seeded with.
     */
    private val selectedOutcomes: ArrayMap<Int, Int> = ArrayMap()
    /**
     * createDefault gives each new subscriber the current map at once. The cast only widens the
     * static type and does not copy the map.
     */
    private val selectedOutcomesRelay = BehaviorRelay.createDefault(selectedOutcomes as Map<Int, Int>)

    private val superexpressStaleDataTracker = StaleDataTracker()

    override val superexpressTimerUpdater: LiveData<TimerIndicatorInfo?> = TODO()
    override val outcomes: LiveData<Map<Int, Int>> = TODO()

    override fun fetchSuperexpress() {}

    private fun fetchSuperexpressExtras(tz: Long) {}

    /**
     * A repeated index overwrites the earlier state for that index instead of adding an entry.
     */
    override fun setOutcome(index: Int, state: Int) {
        selectedOutcomes[index] = state
        selectedOutcomesRelay.accept(selectedOutcomes)
    }

    /**
     * Clearing before putAll makes the given map replace all selections, so passing an empty map
     * removes every selection.
     */
    override fun setOutcome(map: Map<Int, Int>) {
        selectedOutcomes.clear()
        selectedOutcomes.putAll(map)
        selectedOutcomesRelay.accept(selectedOutcomes)
    }

    override fun favoriteOutcomes() {}

    override fun outsiderOutcomes() {}

    override fun randomizeOutcomes() {
        selectedOutcomesRelay.accept(selectedOutcomes)
    }
}
