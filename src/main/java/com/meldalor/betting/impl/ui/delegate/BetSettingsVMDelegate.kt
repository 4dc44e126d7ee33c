/*
 * Exposes bet settings, dimming option, gold-bet state, authorization and bet-sell events to the
 * UI as LiveData, fed by the settings and bet-sell use cases. Each authorization emission tears
 * down and rebuilds the settings subscriptions, whose results are mapped into view objects and
 * posted from the computation scheduler. UI events arrive through handleUiEvent: bet-sell clicks
 * are answered locally from the cached option, and every other event is forwarded to the settings
 * use case.
 */
package com.meldalor.betting.impl.ui.delegate

import androidx.lifecycle.MutableLiveData
import com.meldalor.betting.api.domain.usecase.IBetSellUC
import com.meldalor.betting.api.domain.usecase.IBetSettingsUC
import com.meldalor.betting.api.ui.event.InternalBetSettingUIEvent
import com.meldalor.betting.api.ui.vo.BetSettingsDimmingOptionVO
import com.meldalor.betting.api.ui.vo.FavoriteBetsSettingsVO
import com.meldalor.betting.commons.ui.vo.GoldBetStateVO
import com.meldalor.betting.impl.ui.internal.util.BetSettingsVMDelegateUtil
import com.meldalor.betting.impl.ui.state.BetSettingsState
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.GoldBet
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.quotes.api.domain.BetSellChangeOption
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import timber.log.Timber
import javax.inject.Inject

internal class BetSettingsVMDelegate @Inject constructor(
    private val betSettingsUC: IBetSettingsUC,
    private val schedulerProvider: ISchedulerProvider,
    private val scopesProvider: IScopesProvider,
    private val activityScopesProvider: IScopesProvider,
    private val betSellUC: IBetSellUC,
    private val currencyFormatter: ICurrencyFormatter,
    private val appFeatures: IAppFeatures
) : IBetSettingsVMDelegate {

    /**
     * Caches the latest distinct bet-sell option from the use case; the UP default means a
     * BetSellClicked that arrives before any upstream emission still posts UP rather than null.
     */
    private val rxBetSellChangeActualOption = BehaviorRelay
        .createDefault<BetSellChangeOption>(BetSellChangeOption.UP)

    /**
     * Holds the subscriptions for the current authorization state and stays null until the first
     * authorization emission.
     */
    private var betSettingsCompositeDisposable: CompositeDisposable? = null
    private val isUserAuthorized = MutableLiveData<Boolean>()
    override val betSettings = MutableLiveData<BetSettingsState>()
    override val dimmingOption = MutableLiveData<BetSettingsDimmingOptionVO>()
    override val goldBet = MutableLiveData<Optional<GoldBetStateVO>>()
    override val betSellEvent = SingleLiveEvent<BetSellChangeOption>()

    init {
        // Re-subscribes to the settings streams each time the authorization state changes.
        betSettingsUC.rxIsUserAuthorized
            .subscribe {
                isUserAuthorized().postValue(it)

                // Disposing the previous set first keeps only one subscription per stream alive;
                // without it, each authorization change would add another set posting into the
                // same LiveData.
                betSettingsCompositeDisposable?.dispose()

                // Every disposable inside is also added to onClearDisposables, so these streams
                // end either at the next authorization change or when the scope clears, whichever
                // comes first.
                betSettingsCompositeDisposable = CompositeDisposable(
                    betSettingsUC.rxBetSettings
                        .map {
                            // Combines the raw settings with the formatted favorite-bets state and
                            // the feature flag, so the view receives one ready state object per
                            // emission.
                            BetSettingsState(
                                betSettings = it.betSettings,
                                initPackVO = it.initPackVO,
                                favoriteBetsState = BetSettingsVMDelegateUtil.mapFavoriteBetsState(it, currencyFormatter),
                                isFavoriteBetSettingsVisible = it.favoriteBetSettingsVisible,
                                useBettingTermsV2 = appFeatures.useBettingTermsV2
                            )
                        }.subscribeTo(betSettings),
                    betSettingsUC.rxDimmingOption
                        .subscribeTo(dimmingOption),
                    betSettingsUC.rxGoldBet
                        .map { mapGoldBet(it.toNullable()).toOptional() }
                        .subscribeTo(goldBet),
                    betSellUC.rxBetSellChangeOption
                        .distinctUntilChanged()
                        .subscribe(rxBetSellChangeActualOption)
                        .addTo(scopesProvider.onClearDisposables)
                )
            }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun isUserAuthorized(): MutableLiveData<Boolean> = isUserAuthorized

    override fun handleUiEvent(event: InternalBetSettingUIEvent) {
        // BetSellClicked is answered from the cached option without calling the use case; any
        // other event goes to the settings use case, and its subscription is kept only so it can
        // be disposed on clear.
        when (event) {
            is InternalBetSettingUIEvent.BetSellClicked -> betSellEvent.postValue(rxBetSellChangeActualOption.value)
            else -> betSettingsUC.handleUiEvent(event)
                .subscribe()
                .addTo(scopesProvider.onClearDisposables)
        }
    }

    override fun overwriteBetSettingsIfPossible(favoriteBetsSettings: FavoriteBetsSettingsVO?) {
        betSettingsUC.overwriteBetSettingsIfPossible(favoriteBetsSettings)
            .subscribe()
    }

    /**
     * Only forwards the choice; the cached option changes once rxBetSellChangeOption emits the new
     * value.
     */
    override fun setNewBetSellChangeOption(option: BetSellChangeOption) {
        betSellUC
            .couponSellChangeToggle(option)
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Converts the domain gold-bet state to its view object: Allowed(isOn = true) becomes
     * Allowed(true), Disallowed stays Disallowed, and null stays null, which toOptional wraps back
     * into an empty Optional.
     */
    private fun mapGoldBet(goldBet: GoldBet?): GoldBetStateVO? = when (goldBet) {
        is GoldBet.Disallowed -> GoldBetStateVO.Disallowed
        is GoldBet.Allowed -> GoldBetStateVO.Allowed(goldBet.isOn)
        null -> null
    }

    /**
     * Runs the upstream on the computation scheduler and posts with postValue, which may be called
     * from background threads; the returned disposable is tracked here and also by the caller's
     * CompositeDisposable.
     */
    private fun <T> Observable<T>.subscribeTo(liveData: MutableLiveData<T>): Disposable =
        subscribeOn(schedulerProvider.computationScheduler)
            .subscribe({
                liveData.postValue(it)
            }, {
                // After an error the stream ends, and the LiveData keeps its last value until the
                // next authorization change resubscribes.
                Timber.e(it)
            }).addTo(scopesProvider.onClearDisposables)
}
