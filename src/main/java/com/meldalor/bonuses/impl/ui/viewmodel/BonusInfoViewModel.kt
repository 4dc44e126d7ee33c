/*
 * Shows one bonus, activates it or sends the user to a deposit, and reports failures as one-off
 * events. The bonus is first looked up with findBonusById; if that gives nothing or fails,
 * requestBonusById fetches it in the current locale's language. Every displayed bonus goes through
 * bonusToVOMapper with the payload's isActivationAvailable flag. Results reach the screen only
 * through postValue on bonusDetails, loadingInProgress and bonusInfoActionEvent.
 */
package com.meldalor.bonuses.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.ui.bonuses.widget.details.BonusInfoVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.bonuses.api.ui.data.BonusInfoPayload
import com.meldalor.bonuses.impl.R
import com.meldalor.bonuses.impl.domain.IBonusRewardsUC
import com.meldalor.bonuses.impl.ui.model.ActivationResult
import com.meldalor.bonuses.impl.ui.utils.BonusToVOMapper
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.locale.ILocaleManager
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class BonusInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val bonusRewardsUC: IBonusRewardsUC,
    private val bonusToVOMapper: BonusToVOMapper,
    private val localeManager: ILocaleManager
) : BaseViewModel(scopesProvider, schedulersProvider),
    IBonusInfoViewModel {

    /**
     * Read from the saved state under the key "payload"; if the entry is missing, construction
     * throws UninitializedPropertyAccessException, so the screen must be opened with a
     * BonusInfoPayload.
     */
    private val payload: BonusInfoPayload =
        savedStateHandle.get<BonusInfoPayload>("payload")
            ?: throw UninitializedPropertyAccessException("${BonusInfoPayload::class.java.canonicalName} missing")

    override val bonusDetails: MutableLiveData<BonusInfoVO> = MutableLiveData()
    /**
     * True from the moment activateBonus is subscribed until it succeeds or fails.
     */
    override val loadingInProgress: MutableLiveData<Boolean> = MutableLiveData()

    override val bonusInfoActionEvent: SingleLiveEvent<BonusInfoActionEvent> =
        SingleLiveEvent()

    /**
     * Property initializers and init blocks run in the order they are written, so payload is
     * already set when this lookup starts.
     */
    init {
        bonusRewardsUC
            .findBonusById(payload.rewardId)
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe(
                { it ->
                    val bonusToDisplay = it.toNullable()
                    if (bonusToDisplay != null) {
                        bonusDetails.postValue(
                            bonusToVOMapper.map(
                                bonusToDisplay,
                                payload.isActivationAvailable
                            )
                        )
                    } else {
                        // Nothing found by id, so fall back to requestBonusById through loadData.
                        loadData()
                    }
                },
                {
                    // A failed lookup takes the same fallback as an empty one instead of showing
                    // an error.
                    loadData()
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Requests the bonus in the current locale's language and keeps following locale changes until
     * an error ends the stream.
     */
    private fun loadData() {
        localeManager
            .rxLocale
            .switchMapSingle {
                // switchMapSingle drops a request still in flight when a new locale arrives, so
                // only the latest language's result is shown.
                bonusRewardsUC.requestBonusById(
                    it.language,
                    payload.rewardId
                )
            }
            .subscribeOn(schedulersProvider.ioScheduler)
            .observeOn(schedulersProvider.uiScheduler)
            .subscribe({ it ->
                val loadedBonus = it.toNullable()
                // Unlike init, an empty result here has no further fallback and becomes the
                // default error message.
                if (loadedBonus != null) {
                    val mappedBonus = bonusToVOMapper.map(
                        loadedBonus,
                        payload.isActivationAvailable
                    )
                    bonusDetails.postValue(mappedBonus)
                } else {
                    bonusInfoActionEvent.postValue(
                        BonusInfoActionEvent.Error(IStringVO.Resource(R.string.error_default_message))
                    )
                }
            }, {
                // A failure in the locale stream or in the request gives the same default error;
                // the subscription then ends, so later locale changes are no longer followed.
                bonusInfoActionEvent.postValue(
                    BonusInfoActionEvent.Error(IStringVO.Resource(R.string.error_default_message))
                )
            })
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Looks the bonus up again by rewardID instead of reading bonusDetails. This lookup has no
     * subscribeOn or observeOn, so its callback runs on whatever thread the source emits on, and
     * postValue accepts any thread.
     */
    override fun handleActivateButtonClick(rewardID: String) {
        bonusRewardsUC
            .findBonusById(rewardID)
            .subscribe({ it ->
                val bonusWithOffer = it.toNullable()
                // Null when the bonus or its offer is missing; OpenDepositEvent accepts that null.
                val offerId = bonusWithOffer?.offer?.offerId
                // Only a found bonus with byDepositEnabled goes to the deposit; a missing bonus
                // falls through to activateBonus with the same id.
                if (bonusWithOffer != null && bonusWithOffer.byDepositEnabled) {
                    bonusInfoActionEvent.postValue(BonusInfoActionEvent.OpenDepositEvent(offerId))
                } else {
                    // doOnSubscribe posts true before the work starts, and both result branches
                    // post false, so the flag is cleared on success and on failure.
                    bonusRewardsUC
                        .activateBonus(rewardID)
                        .subscribeOn(schedulersProvider.ioScheduler)
                        .observeOn(schedulersProvider.uiScheduler)
                        .doOnSubscribe { loadingInProgress.postValue(true) }
                        .subscribe(
                            {
                                loadingInProgress.postValue(false)
                                // The ActivationResult picks the next step: Activated opens its
                                // url, SetForWinback redraws the displayed bonus, and Error shows
                                // the message it carries.
                                when (it) {
                                    is ActivationResult.Activated -> {
                                        bonusInfoActionEvent.postValue(BonusInfoActionEvent.OpenBonusProgressEvent(url = it.url))
                                    }
                                    is ActivationResult.SetForWinback -> {
                                        handleSetForWinbackState(rewardID)
                                    }
                                    is ActivationResult.Error -> {
                                        bonusInfoActionEvent.postValue(BonusInfoActionEvent.Error(it.errorMessage))
                                    }
                                }
                            },
                            {
                                loadingInProgress.postValue(false)
                                // A thrown error that has text is shown as that text, e.g. a
                                // message "timeout" becomes IStringVO.Plain("timeout"); a null
                                // localizedMessage falls back to the default resource string.
                                bonusInfoActionEvent.postValue(
                                    BonusInfoActionEvent.Error(
                                        errorMessage = it.localizedMessage?.let { message -> IStringVO.Plain(message) }
                                            ?: IStringVO.Resource(R.string.error_default_message)
                                    )
                                )
                            }
                        )
                        .addTo(scopesProvider.onClearDisposables)
                }
            }, {
                bonusInfoActionEvent.postValue(
                    BonusInfoActionEvent.Error(IStringVO.Resource(R.string.error_default_message))
                )
            })
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Refreshes rewards in the current language, and again on each locale change.
     * switchMapCompletable drops an unfinished update when the locale changes. Nothing is pushed
     * into bonusDetails here.
     */
    override fun triggerBonusesUpdate() {
        localeManager
            .rxLocale
            .switchMapCompletable {
                bonusRewardsUC.triggerRewardsUpdate(
                    it.language
                )
            }
            .subscribe()
            .addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Shows the bonus as IN_ORDER_FOR_WINBACK by mapping a copy that carries that status, so the
     * bonus object that was looked up is left unchanged.
     */
    private fun handleSetForWinbackState(rewardID: String) {
        bonusRewardsUC
            .findBonusById(rewardID)
            .map {
                // The work runs as a side effect inside map, and the outer subscribe has an empty
                // success handler.
                val loadedBonus = it.toNullable()
                if (loadedBonus != null) {
                    val mappedBonus = bonusToVOMapper.map(
                        loadedBonus.copy(status = BonusStatus.IN_ORDER_FOR_WINBACK),
                        payload.isActivationAvailable
                    )
                    bonusDetails.postValue(mappedBonus)
                } else {
                    // Not found by id, so fetch the bonus in the locale's language; this nested
                    // subscription runs separately from the outer one.
                    localeManager
                        .rxLocale
                        .switchMapSingle {
                            bonusRewardsUC.requestBonusById(
                                it.language,
                                rewardID
                            )
                        }
                        .subscribeOn(schedulersProvider.ioScheduler)
                        .observeOn(schedulersProvider.uiScheduler)
                        .subscribe({ it ->
                            val loadedBonus = it.toNullable()
                            // An empty remote result posts nothing here, unlike in loadData, which
                            // posts an error.
                            if (loadedBonus != null) {
                                val mappedBonus = bonusToVOMapper.map(
                                    loadedBonus.copy(status = BonusStatus.IN_ORDER_FOR_WINBACK),
                                    payload.isActivationAvailable
                                )
                                bonusDetails.postValue(mappedBonus)
                            }
                        }, {
                            bonusInfoActionEvent.postValue(
                                BonusInfoActionEvent.Error(IStringVO.Resource(R.string.error_default_message))
                            )
                        })
                        .addTo(scopesProvider.onClearDisposables)
                }
            }
            .subscribe({}, {
                // Catches a failed lookup or an exception thrown inside map, such as one from the
                // mapper.
                bonusInfoActionEvent.postValue(
                    BonusInfoActionEvent.Error(IStringVO.Resource(R.string.error_default_message))
                )
            })
            .addTo(scopesProvider.onClearDisposables)
    }
}
