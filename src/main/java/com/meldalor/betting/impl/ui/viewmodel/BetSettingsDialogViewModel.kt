/*
 * View model for the bet settings dialog that takes its bet-settings and sign-up behaviour from
 * injected delegates through Kotlin interface delegation, and on creation raises one-shot
 * attention events chosen by the saved payload. The payload is read from SavedStateHandle under
 * "payload" during construction; without it the constructor throws and no view model is created.
 * The init block can call the events because Kotlin runs property initializers and init blocks in
 * declaration order, so both events and the payload already exist.
 */
package com.meldalor.betting.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.meldalor.betting.api.ui.data.BetSettingsPayload
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.api.ui.vo.BetSettingsDimmingOptionVO
import com.meldalor.betting.api.ui.vo.FavoriteBetsSettingsVO
import com.meldalor.betting.commons.ui.vo.GoldBetStateVO
import com.meldalor.betting.impl.ui.delegate.IBetSettingsVMDelegate
import com.meldalor.betting.impl.ui.state.BetSettingsState
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.gojuno.koptional.Optional
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class BetSettingsDialogViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val betSettingsVMDelegate: IBetSettingsVMDelegate,
    private val signUpVMDelegate: ISignUpVMDelegate,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider),
    IBetSettingsDialogViewModel,
    IBetSettingsVMDelegate by betSettingsVMDelegate,
    ISignUpVMDelegate by signUpVMDelegate {

    override val attractAttentionToGoldBetEvent = SingleLiveEvent<Unit>()
    override val attractAttentionToFavouriteBetsEvent = SingleLiveEvent<Unit>()

    /**
     * A missing entry throws UninitializedPropertyAccessException, naming BetSettingsPayload in
     * the message.
     */
    private val payload = savedStateHandle.get<BetSettingsPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${BetSettingsPayload::class.java.canonicalName} missing")

    init {
        // Both flags may be true; the favourite bets event is then called before the gold bet
        // event, and each is called at most once per instance.
        if (payload.shouldAttractAttentionToFavoriteBets) attractAttentionToFavouriteBetsEvent.call()
        if (payload.shouldAttractAttentionToGoldBet) attractAttentionToGoldBetEvent.call()
    }
}
