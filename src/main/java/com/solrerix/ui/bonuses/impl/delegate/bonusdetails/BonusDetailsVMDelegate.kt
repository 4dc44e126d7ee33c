/*
 * Drives the bonus details screen: it either opens a winback progress web page or fills a details
 * dialog, activates a bonus or sends the user to a deposit, and reloads the dialog when the app
 * language changes. Dialog states go out through one channel and a blocking-dialog flag through
 * another, and each is exposed as a flow with receiveAsFlow, so every value reaches a single
 * collector. Work runs in coroutines started with launch. openBonusDetailsDialog ends in a
 * collection that keeps its coroutine suspended, and bonusUpdatesJob lets the next opening cancel
 * that coroutine.
 */
package com.solrerix.ui.bonuses.impl.delegate.bonusdetails

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Some
import com.solrerix.data.locale.api.ILocaleRepository
import com.solrerix.domain.bonuses.api.IActivateBonusUC
import com.solrerix.domain.bonuses.api.IFindBonusByIDUC
import com.solrerix.domain.bonuses.model.BonusActivationResult
import com.solrerix.domain.bonuses.model.BonusStatus
import com.solrerix.domain.bonuses.model.Reward
import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.domain.loyalty.api.IFindWinbackBonusPromoIDUC
import com.solrerix.domain.loyalty.api.IGetProgressBannerUrlUC
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.BonusDetailsState
import com.solrerix.ui.bonuses.api.delegate.bonusdetails.IBonusDetailsVMDelegate
import com.solrerix.ui.bonuses.impl.delegate.bonusdetails.mapper.BonusDetailsMapper
import com.solrerix.ui.core.mvvm.BaseVMDelegateV2
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.meldalor.core.commons.payload.SupportContainerPayload
import com.meldalor.core.impl.fon.web.ui.view.data.WebPayload
import com.meldalor.payments.api.ui.data.DepositPayload
import com.meldalor.payments.api.ui.data.PaymentPayload
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class BonusDetailsVMDelegate @Inject constructor(
    private val localeRepository: ILocaleRepository,
    internal val findBonusByIDUC: IFindBonusByIDUC,
    private val findWinbackBonusPromoIDUC: IFindWinbackBonusPromoIDUC,
    private val getProgressBannerUrlUC: IGetProgressBannerUrlUC,
    private val activateBonusUC: IActivateBonusUC,
    internal val getAppConfigUC: IGetAppConfigUC,
    internal val bonusDetailsMapper: BonusDetailsMapper,
    router: IRouterV2,
    scopes: ViewModelScopes,
) : BaseVMDelegateV2(router, scopes), IBonusDetailsVMDelegate {

    /**
     * Default rendezvous channel: each send suspends until the view receives the state, so a
     * coroutine sending with no collector waits rather than dropping the value.
     */
    internal val bonusDetailsStateChannel = Channel<BonusDetailsState>()
    /**
     * true shows a blocking dialog and false hides it; openBonusProgress and activateBonus each
     * send true before their lookups and false after every branch.
     */
    private val blockingDialogEventChannel = Channel<Boolean>()
    /**
     * Job of the coroutine that is currently collecting locale changes for an open dialog; only
     * subscribeToBonusUpdates reads or replaces it.
     */
    private var bonusUpdatesJob: Job? = null
    override val bonusDetailsState: Flow<BonusDetailsState> = bonusDetailsStateChannel.receiveAsFlow()
    override val blockingDialogEvent: Flow<Boolean> = blockingDialogEventChannel.receiveAsFlow()

    override fun openBonusDetails(reward: Reward.Bonus, isActivationAvailable: Boolean) { launch {
        // A bonus waiting for winback shows its progress page instead of the details dialog
        if (reward.status == BonusStatus.IN_ORDER_FOR_WINBACK) {
            openBonusProgress(rewardID = reward.id)
        } else {
            openBonusDetailsDialog(reward = reward, isActivationAvailable = isActivationAvailable)
        }
    } }

    override fun onOpenChatClicked() { launch {
        router.openScreen(payload = SupportContainerPayload())
    } }

    /**
     * The bonus is looked up again by ID rather than taken from the screen. A bonus with
     * byDepositEnabled opens the deposit flow carrying its offer ID, any other bonus is activated
     * directly, and an unknown ID yields the error state.
     */
    override fun onActivateBonusClicked(rewardID: String) { launch {
        when (val bonusResult = findBonusByIDUC(rewardID = rewardID)) {
            is Some -> {
                val bonus = bonusResult.value
                if (bonus.byDepositEnabled) {
                    router.openScreen(
                        payload = PaymentPayload.deposit(
                            DepositPayload(
                                null,
                                null,
                                null,
                                bonus.offer?.offerId,
                                PaymentPayload.DepositFromScreen.bonuses
                            ),
                            PaymentPayload.DepositFromScreen.bonuses
                        )
                    )
                } else {
                    // true only matters in activateBonus's SetForWinback branch, where the dialog
                    // is rendered again.
                    activateBonus(bonus = bonus, isActivationAvailable = true)
                }
            }
            is None -> bonusDetailsStateChannel.send(element = bonusDetailsMapper.mapErrorState())
        }
    } }

    override fun onFullRulesClicked(url: String) { launch {
        router.openScreen(payload = WebPayload.internal(url = url))
    } }

    internal suspend fun openBonusProgress(rewardID: String) {
        blockingDialogEventChannel.send(element = true)
        // Two lookups in sequence, promo ID and then banner URL. A None from either one sends the
        // error state instead of opening a page.
        when (val promoIDResult = findWinbackBonusPromoIDUC(rewardID = rewardID)) {
            is Some -> {
                when (val progressBannerUrlResult = getProgressBannerUrlUC(promoID = promoIDResult.value)) {
                    is Some -> {
                        router.openScreen(
                            payload = WebPayload.internal(url = progressBannerUrlResult.value),
                            config = { screenConfig -> OpenBonusProgressPrimaryForward(screenConfig) }
                        )
                    }
                    is None -> bonusDetailsStateChannel.send(element = bonusDetailsMapper.mapErrorState())
                }
            }
            is None -> bonusDetailsStateChannel.send(element = bonusDetailsMapper.mapErrorState())
        }
        // Reached after every branch, so the dialog is hidden unless a lookup throws or the
        // coroutine is cancelled. Because sends suspend, this comes only after any error state has
        // been received.
        blockingDialogEventChannel.send(element = false)
    }

    /**
     * Sends the loading state and then the bonus mapped with the current app config. It then stays
     * inside subscribeToBonusUpdates for as long as that collection runs.
     */
    internal suspend fun openBonusDetailsDialog(reward: Reward.Bonus, isActivationAvailable: Boolean) {
        bonusDetailsStateChannel.send(element = bonusDetailsMapper.mapLoadingState())
        val appConfig = getAppConfigUC()
        bonusDetailsStateChannel.send(
            element = bonusDetailsMapper.mapBonus(
                bonus = reward,
                isActivationAvailable = isActivationAvailable,
                appConfig = appConfig
            )
        )
        // Must stay last: anything placed after it would not run until the locale collection ends.
        subscribeToBonusUpdates(rewardID = reward.id, isActivationAvailable = isActivationAvailable)
    }

    private suspend fun activateBonus(bonus: Reward.Bonus, isActivationAvailable: Boolean) {
        blockingDialogEventChannel.send(element = true)
        when (val activateBonusResult = activateBonusUC(rewardID = bonus.id)) {
            is FResult.Success -> {
                when (val bonusActivationResult = activateBonusResult.data) {
                    is BonusActivationResult.Activated -> {
                        router.openScreen(
                            payload = WebPayload.internal(url = bonusActivationResult.url),
                            config = { screenConfig -> ActivateBonusPrimaryForward(screenConfig) }
                        )
                    }
                    is BonusActivationResult.SetForWinback -> {
                        // On SetForWinback the dialog is redrawn from a copy with only its status
                        // changed, and the bonus is not fetched again.
                        val bonusInProgress = bonus.copy(status = BonusStatus.IN_ORDER_FOR_WINBACK)
                        val appConfig = getAppConfigUC()
                        bonusDetailsStateChannel.send(
                            element = bonusDetailsMapper.mapBonus(
                                bonus = bonusInProgress,
                                isActivationAvailable = isActivationAvailable,
                                appConfig = appConfig
                            )
                        )
                    }
                    is BonusActivationResult.NotFound -> bonusDetailsStateChannel.send(
                        element = bonusDetailsMapper.mapErrorState()
                    )
                }
            }
            is FResult.Error -> {
                // Only this path passes the failed result to mapErrorState; the other error paths
                // use the call without arguments.
                bonusDetailsStateChannel.send(
                    element = bonusDetailsMapper.mapErrorState(result = activateBonusResult)
                )
            }
        }
        // Runs after all three activation outcomes and after an error, so the blocking dialog is
        // hidden once the outcome has been handled.
        blockingDialogEventChannel.send(element = false)
    }

    private suspend fun subscribeToBonusUpdates(rewardID: String, isActivationAvailable: Boolean) {
        // Reloads the bonus whenever the app language changes
        bonusUpdatesJob?.cancel()
        // Cancelling the previous job first, then storing this coroutine's Job, means a second
        // openBonusDetails call stops the first dialog's collection. Cancelling this job later
        // stops the whole launched coroutine, not just the collection.
        bonusUpdatesJob = currentCoroutineContext()[Job]
        // Mapping to language before distinctUntilChanged skips locale emissions whose language
        // value matches the last one, so only a real language switch reloads the bonus.
        localeRepository.locale
            .map { locale -> locale.language }
            .distinctUntilChanged()
            .collect {
                // Every distinct language value reloads the bonus by ID and maps it with freshly
                // fetched config. If the bonus has gone, the error state replaces the dialog
                // content.
                when (val bonusResult = findBonusByIDUC(rewardID = rewardID)) {
                    is Some -> bonusDetailsStateChannel.send(
                        element = bonusDetailsMapper.mapBonus(
                            bonus = bonusResult.value,
                            isActivationAvailable = isActivationAvailable,
                            appConfig = getAppConfigUC()
                        )
                    )
                    is None -> bonusDetailsStateChannel.send(element = bonusDetailsMapper.mapErrorState())
                }
            }
    }
}
