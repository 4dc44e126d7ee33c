/*
 * Declares the contract for the floating event widget. A presenter pushes aspect ratio, view,
 * translation, HUD, bet-settings and bottom-quote states through the accept methods and listens
 * for user events from the widget.
 */
package com.meldalor.event.tablet.ui.widget

import com.meldalor.betting.ui.vo.betsettings.BetSettingsVO
import com.meldalor.event.tablet.domain.model.FloatingEventViewState
import com.meldalor.event.tablet.ui.vo.FloatingEventAspectRatio
import com.meldalor.event.tablet.ui.vo.FloatingEventBottomQuoteVO
import com.meldalor.event.tablet.ui.vo.FloatingEventHudMetaInfoVO
import com.meldalor.event.tablet.ui.vo.FloatingEventTranslationDataPack
import com.meldalor.event.tablet.ui.vo.FloatingEventUIEvent

import io.reactivex.Observable

interface IFloatingEventWidget {
    fun acceptAspectRatioState(state: FloatingEventAspectRatio)
    fun acceptViewState(state: FloatingEventViewState)
    fun acceptTranslationState(state: FloatingEventTranslationDataPack)
    fun acceptHudMetaInfoState(state: FloatingEventHudMetaInfoVO)
    fun acceptBetSettingsState(state: BetSettingsVO)
    fun acceptEventBottomQuotesState(state: FloatingEventBottomQuoteVO)
    /**
     * This stream carries all user events coming out of the widget.
     */
    fun getUiEvent(): Observable<FloatingEventUIEvent>
}
