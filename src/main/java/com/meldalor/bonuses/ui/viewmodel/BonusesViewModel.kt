/*
 * Turns the bonus-bet stream and the free-bet history stream into screen state, and passes
 * promo-code and coupon-history actions on to other components. Construction starts two
 * subscriptions to the bonus stream. One reduces it to a formatted subtitle. The other joins it
 * with history coupons to build the list of view objects, and also refreshes a bonus-id-to-coupon
 * map that requestBonusDetails reads later. Every subscription is added to onClearDisposables, so
 * its lifetime follows the scope.
 */
package com.meldalor.bonuses.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.R
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.controller.IBetController
import com.meldalor.bonuses.domain.repository.IBonusesRepository
import com.meldalor.bonuses.ui.utils.BonusesViewModelUtil
import com.meldalor.bonuses.ui.vo.BonusBetDetailsVO
import com.meldalor.bonuses.ui.vo.PromoCodeResultVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.history.domain.repository.IHistoryRepository
import com.meldalor.history.domain.usecase.ICouponHistoryUC
import com.meldalor.history.ui.event.CouponHistoryIncomingUiEvent
import com.meldalor.sdk.PromoCodesHandle
import com.meldalor.sdk.free_bets.model.BonusBetDTO
import com.meldalor.sdk.free_bets.model.BonusBetsData
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

/**
 * scopesProvider and schedulersProvider are plain constructor parameters here, so the methods
 * below use them through BaseViewModel's properties.
 */
class BonusesViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val bonusesRepository: IBonusesRepository,
    private val historyRepository: IHistoryRepository,
    private val currencyFormatter: CurrencyFormatter,
    private val dateFormatFactory: DateFormatFactory,
    private val betController: IBetController,
    private val promoCodesHandle: PromoCodesHandle,
    private val couponHistoryUC: ICouponHistoryUC,
) : BaseViewModel(scopesProvider, schedulersProvider), IBonusesViewModel {

    override val toolbarSubtitle = MutableLiveData<StringVO>()
    override val bonuses = MutableLiveData<List<IViewObject>>()
    /**
     * Unlike the two fields above, which the init streams keep updated, these are set only when
     * the view calls requestBonusDetails or submitPromoCode.
     */
    override val usedBonusBetDetails = SingleLiveEvent<BonusBetDetailsVO>()
    override val promoCodeResult = SingleLiveEvent<PromoCodeResultVO>()

    /**
     * Empty until history emits, so an earlier details request passes a null coupon. Each emission
     * replaces the whole map, and associateBy keeps the last coupon when bonus ids repeat.
     */
    private var historyCouponByBonusId = mapOf<String, ExtendedCouponInfo>()

    init {
        subscribeToToolbarSubtitleChanges()
        subscribeToBonusesChanges()
    }

    private fun subscribeToToolbarSubtitleChanges() {
        // Has no subscribeOn, so postValue delivers from whatever thread the repository emits on.
        // An error is only logged; it ends this stream and leaves the last subtitle in place.
        bonusesRepository
            .getRxBonuses()
            .map { data ->
                // The subtitle shows the total value of active bonus bets only
                val displayedData = BonusBetsData(
                    data.bonusBets.filter { bonusBet ->
                        bonusBet.state == BonusBetDTO.State.ACTIVE
                    },
                    data.isNew
                )
                // Because the filtered list is wrapped back into BonusBetsData, totalValue covers
                // active bets only.
                StringVO.Plain(currencyFormatter.format(displayedData.totalValue.toDouble()))
            }
            .subscribe(
                { title -> toolbarSubtitle.postValue(title) },
                { error -> Timber.e(error) }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    private fun subscribeToBonusesChanges() {
        // combineLatest waits until both sources have emitted once, then maps again on each later
        // emission of either. A history result with no data becomes an empty list, so bonuses
        // still display.
        Observable
            .combineLatest(
                bonusesRepository.getRxBonuses(),
                historyRepository
                    .rxFreeBetCoupons
                    .map { it.dataOrNull ?: emptyList() }
                    .doOnNext { historyCoupons ->
                        historyCouponByBonusId = historyCoupons.associateBy { it.bonusBetId!! }
                    },
                BiFunction { bonuses: BonusBetsData, historyCoupons: List<ExtendedCouponInfo> ->
                    BonusesViewModelUtil.map(bonuses, historyCoupons, currencyFormatter, dateFormatFactory)
                }
            )
            .subscribeOn(schedulersProvider.computationScheduler)
            .subscribe(
                { bonuses -> this.bonuses.postValue(bonuses) },
                { error ->
                    Timber.e(error)

                    // An error ends the combined stream, so the list is replaced by one
                    // problem-state item. Its text is resolved from the error only when a Context
                    // is supplied.
                    bonuses.postValue(
                        listOf(
                            ProblemStateVO(ImageVO.Attribute(R.attr.empty_state_binoculars), StringVO.Callback { ctx -> ErrorData.fromException(error).getUiDescription(ctx) }, false)
                        )
                    )
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun requestBonusDetails(bonusBetID: String) {
        // Reads the cached map instead of querying history; an id with no matching coupon passes
        // null to the util.
        usedBonusBetDetails.postValue(BonusesViewModelUtil.createBonusBetDetails(bonusBetID, historyCouponByBonusId[bonusBetID], currencyFormatter, dateFormatFactory))
    }

    override fun submitPromoCode(promoCode: String) {
        // Each call starts its own request. onErrorReturn turns a failure into an Error result, so
        // the subscriber, which has no error handler, gets a result instead of an error.
        promoCodesHandle
            .usePromoCode(promoCode)
            .map { response ->
                // 0 means success, 22 is a logic error described by its own code
                when (response.errorCode) {
                    0 -> PromoCodeResultVO.Success
                    22 -> PromoCodeResultVO.Error(getLogicErrorStringByCode(response.logicErrorCode))
                    else -> PromoCodeResultVO.Error(StringVO.Callback { ctx -> ErrorData.fromResponse(response).getUiDescription(ctx) })
                }
            }
            .onErrorReturn { error -> PromoCodeResultVO.Error(StringVO.Callback { ctx -> ErrorData.fromException(error).getUiDescription(ctx) }) }
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe { stringResId -> promoCodeResult.postValue(stringResId) }
            .addTo(scopesProvider.onClearDisposables)
    }

    override fun handleUiEvent(event: CouponHistoryIncomingUiEvent) {
        // Subscribed only for its side effects, with the disposable tied to the scope.
        couponHistoryUC.handleUiEvent(event).subscribe().addTo(scopesProvider.onClearDisposables)
    }

    /**
     * Codes 1 to 19 each select their own resource; for example, 7 gives logic_error_promo_code_7.
     * Any other value, such as 0 or 20, falls back to err_unknown.
     */
    private fun getLogicErrorStringByCode(logicErrorCode: Int): StringVO = StringVO.Resource(
        when (logicErrorCode) {
            1 -> R.string.logic_error_promo_code_1
            2 -> R.string.logic_error_promo_code_2
            3 -> R.string.logic_error_promo_code_3
            4 -> R.string.logic_error_promo_code_4
            5 -> R.string.logic_error_promo_code_5
            6 -> R.string.logic_error_promo_code_6
            7 -> R.string.logic_error_promo_code_7
            8 -> R.string.logic_error_promo_code_8
            9 -> R.string.logic_error_promo_code_9
            10 -> R.string.logic_error_promo_code_10
            11 -> R.string.logic_error_promo_code_11
            12 -> R.string.logic_error_promo_code_12
            13 -> R.string.logic_error_promo_code_13
            14 -> R.string.logic_error_promo_code_14
            15 -> R.string.logic_error_promo_code_15
            16 -> R.string.logic_error_promo_code_16
            17 -> R.string.logic_error_promo_code_17
            18 -> R.string.logic_error_promo_code_18
            19 -> R.string.logic_error_promo_code_19
            else -> R.string.err_unknown
        }
    )
}
