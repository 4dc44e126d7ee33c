package com.meldalor.superexpress.impl.fon.ui.delegate

import timber.log.Timber
import androidx.lifecycle.MutableLiveData
import com.meldalor.betting.api.domain.data.BetInputState
import com.meldalor.betting.commons.ui.vo.BetAlertVO
import com.meldalor.betting.commons.ui.vo.BetInputStateVO
import com.meldalor.betting.impl.ui.mapper.BetStateMapper
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload
import com.meldalor.superexpress.impl.fon.domain.models.CompositeQuoteId
import com.meldalor.superexpress.impl.fon.domain.models.SuperexpressBetStateStreams
import com.meldalor.superexpress.impl.fon.domain.usecase.ISuperexpressBetUC
import com.meldalor.superexpress.impl.fon.ui.mapper.ISuperexpressBetStateMapper
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetBottomSheetState
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetCarouselState
import com.meldalor.superexpress.impl.fon.ui.widget.SuperexpressBetInfoState
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.math.BigDecimal
import javax.inject.Inject

/**
 * View-model side of the superexpress bet sheet: follows the bet use case's state streams and
 * turns them into the sheet's states (info line, carousel, stake input, alert), and passes the
 * user's actions back to the use case. Subscriptions live until the owning view model is cleared.
 */
class BottomSheetSuperexpressBetVMDelegate @Inject constructor(
    internal val betUC: ISuperexpressBetUC,
    private val sessionWatcher: ISessionController.Watcher,
    private val currencyFormatter: ICurrencyFormatter,
    private val schedulerProvider: ISchedulerProvider,
    private val scopesProvider: IScopesProvider,
    private val taxInfoStateMapper: ITaxInfoStateMapper,
    private val superexpressBetStateMapper: ISuperexpressBetStateMapper,
    private val signUpVMDelegate: ISignUpVMDelegate,
    private val appMetaInfo: IAppMetaInfo,
    private val appFeatures: IAppFeatures
) : IBottomSheetSuperexpressBetVMDelegate, ISignUpVMDelegate by signUpVMDelegate {

    override val bottomSheetState = MutableLiveData<SuperexpressBetBottomSheetState>()
    override val superexpressBetInfoState = MutableLiveData<SuperexpressBetInfoState>()
    override val carouselState = MutableLiveData<SuperexpressBetCarouselState>()
    override val inputState = MutableLiveData<BetInputStateVO>()
    override val alertState = MutableLiveData<BetAlertVO?>()

    init {
        // LiveData is set with postValue, so the streams may emit on any thread.
        betUC.rxStateStreams
            .switchMap { streams ->
                when (streams) {
                    is SuperexpressBetStateStreams.Bet -> observeBetStreams(streams)
                    is SuperexpressBetStateStreams.None -> sessionWatcher.rxIsSignedIn.map { isSignedIn ->
                        bottomSheetState.postValue(
                            SuperexpressBetBottomSheetState(
                                isUserAuthorized = isSignedIn,
                                areOutcomesSelected = false,
                                hasAlert = false
                            )
                        )
                    }
                }
            }
            .subscribe({}, Timber::e)
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun observeBetStreams(streams: SuperexpressBetStateStreams.Bet): Observable<Unit> {
        // An unknown bet result is shown as an alert above the sheet; any other input state clears it.
        val rxAlert = streams.rxInputState.map { state ->
            (if (state is BetInputState.BetProcess.ResultUnknown) BetStateMapper.mapBetAlert(appFeatures) else null)
                .let { listOfNotNull(it) }
        }
        return Observable.merge(
            streams.rxSuperexpressBetInfoState.map { info ->
                superexpressBetInfoState.postValue(superexpressBetStateMapper.mapBetInfo(info))
            },
            streams.rxCarouselItems.map { items ->
                carouselState.postValue(superexpressBetStateMapper.mapCarouselItems(items))
            },
            streams.rxInputState.map { state ->
                BetStateMapper.map(
                    inputState = state,
                    currencyFormatter = currencyFormatter,
                    taxInfoStateMapper = taxInfoStateMapper,
                    isFastBet = false,
                    appMetaInfo = appMetaInfo,
                    appFeatures = appFeatures
                ).betInputStateVO?.let { vo ->
                    // The sheet has no dialogs and its input widget skips these two, so they show as a failed bet.
                    inputState.postValue(
                        when (vo) {
                            is BetInputStateVO.InsufficientFunds -> BetInputStateVO.BetFailure(errorDescription = vo.errorDescription, useBettingTermsV2 = appFeatures.useBettingTermsV2)
                            is BetInputStateVO.BetError -> BetInputStateVO.BetFailure(errorDescription = vo.description, useBettingTermsV2 = appFeatures.useBettingTermsV2)
                            else -> vo
                        }
                    )
                }
            },
            Observables.combineLatest(sessionWatcher.rxIsSignedIn, streams.rxAreOutcomesSelected, rxAlert)
                .map { (isSignedIn, areOutcomesSelected, alert) ->
                    alertState.postValue(alert.firstOrNull())
                    bottomSheetState.postValue(
                        SuperexpressBetBottomSheetState(
                            isUserAuthorized = isSignedIn,
                            areOutcomesSelected = areOutcomesSelected,
                            hasAlert = alert.isNotEmpty()
                        )
                    )
                }
        )
    }

    override fun notifyOnStakeChange(
        value: BigDecimal?,
        isRestoredFromSavedState: Boolean,
        isSetProgrammatically: Boolean,
    ) {
        // A cleared field or a value set by the app itself is no manual stake change.
        if (value != null && !isSetProgrammatically) {
            betUC.notifyOnManualStakeChange(value, isRestoredFromSavedState)
        }
    }

    override fun selectCarouselItem(carouselItem: SuperexpressCarouselItemPayload) {
        betUC.selectCarouselItem(carouselItem)
            .subscribe({}, Timber::e)
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun toggleQuote(quoteID: CompositeQuoteId) {
        betUC.toggleOutcome(quoteID)
            .subscribe({}, Timber::e)
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun placeBet() {
        betUC.placeBet()
            .subscribe({}, Timber::e)
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun acknowledgeBetResult(isSuccess: Boolean) {
        betUC.acknowledgeBetResult(isSuccess)
            .subscribe({}, Timber::e)
            .addTo(scopesProvider.onClearDisposables)
    }
}
