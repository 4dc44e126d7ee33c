/*
 * Builds the reactive streams behind the single-bet screen by combining upstream observables with
 * combineLatest and passing each snapshot to the pure helpers in BetUcUtil and SingleBetUcUtil.
 * Nothing is emitted until every source has emitted at least once. After that, any source change
 * recomputes the result from the latest values. Accepted coupon items are reduced to their
 * lastAccepted items before state is derived, and the bet-input stream lays a running bet process
 * over a stand-by state.
 */
package com.meldalor.betting.domain.usecase.betplace.singlebet.internal

import com.meldalor.betting.domain.data.BetMode
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.data.internal.MonetaryValuesPack
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.ui.vo.betplace.BetCarouselCartItemStateVO
import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.meldalor.coupon.domain.data.AcceptedCouponItem
import com.meldalor.coupon.domain.data.CouponItem
import com.meldalor.coupon.domain.data.CouponItemBundle
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.sdk.bet.model.Coupon
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables

internal object SingleBetUcRxUtil {

	/**
	 * Rebuilds the coupon whenever the items, stake or change settings emit, passing null for both
	 * the selected quote ID and the system bet count.
	 */
	fun createCouponObservable(
		rxAllCouponItems: Observable<List<CouponItem>>,
		rxStakeData: Observable<StakeData>,
		rxBetChangeSettings: Observable<BetChangeSettings>
	): Observable<Coupon> =
		Observables.combineLatest(
			rxAllCouponItems,
			rxStakeData,
			rxBetChangeSettings
		) { allCouponItems, stakeData, betChangeSettings ->
			BetUcUtil.createCoupon(
				couponItems = allCouponItems,
				selectedCouponItemCompositeQuoteID = null,
				betsInSystem = null,
				stakeData = stakeData,
				betChangeSettings = betChangeSettings
			)
		}

	/**
	 * Emits the cart state of the carousel item, derived from the first selected item and the cart
	 * contents. distinctUntilChanged drops repeats, so a cart change that leaves the item in the
	 * cart (or out of it) emits nothing new.
	 */
	fun createBetCarouselCartItemStateObservable(
		rxSelectedCouponItems: Observable<List<AcceptedCouponItem>>,
		rxCartCouponItems: Observable<List<AcceptedCouponItem>>
	): Observable<BetCarouselCartItemStateVO> =
		Observables.combineLatest(
			rxSelectedCouponItems.map { list -> list.map { it.lastAccepted } },
			rxCartCouponItems.map { list -> list.map { it.lastAccepted } }) { selectedCouponItems, cartCouponItems ->
			SingleBetUcUtil.createBetCarouselCartItemState(
				selectedCouponItems,
				cartCouponItems
			)
		}.distinctUntilChanged()

	/**
	 * Maps each quote to its state from visibility and the lastAccepted selected and cart items.
	 * It recomputes on every emission from any of the three sources, even when the result is
	 * unchanged.
	 */
	fun createItemStateObservable(
		rxIsVisibleToUser: Observable<Boolean>,
		rxSelectedCouponItems: Observable<List<AcceptedCouponItem>>,
		rxCartCouponItems: Observable<List<AcceptedCouponItem>>
	): Observable<Map<CompositeQuoteID, QuoteState>> =
		Observables.combineLatest(
			rxIsVisibleToUser,
			rxSelectedCouponItems.map { list -> list.map { it.lastAccepted } },
			rxCartCouponItems.map { list -> list.map { it.lastAccepted } }) { isVisibleToUser, selectedCouponItems, cartCouponItems ->
			BetUcUtil.createItemStates(isVisibleToUser, selectedCouponItems, cartCouponItems)
		}

	/**
	 * A None process yields the stand-by state. distinctUntilChanged keeps equal consecutive
	 * states from reaching subscribers, for example when a stand-by recompute gives the same
	 * value.
	 */
	fun createBetInputStateVoObservable(
		rxCouponItemBundles: Observable<List<CouponItemBundle>>,
		rxMonetaryValuesPack: Observable<MonetaryValuesPack>,
		rxBetPlaceProcess: Observable<Optional<BetInputStateVO.BetProcess>>,
		rxIsBettingRestricted: Observable<Boolean>,
		currencyFormatter: CurrencyFormatter
	): Observable<BetInputStateVO> =
		Observable.combineLatest(
			createBetInputStateStandByVoObservable(
				rxCouponItemBundles,
				rxMonetaryValuesPack,
				rxIsBettingRestricted,
				currencyFormatter
			),
			rxBetPlaceProcess,
			BiFunction<BetInputStateVO, Optional<BetInputStateVO.BetProcess>, BetInputStateVO> { betInputStateStandBy: BetInputStateVO, optionalBetProcess: Optional<BetInputStateVO.BetProcess> ->
				// A running bet process takes precedence over the stand-by state
				optionalBetProcess.toNullable() ?: betInputStateStandBy
			}).distinctUntilChanged()

	/**
	 * Collapses the bundles into flags with any, so one affected bundle sets the flag for the
	 * whole state: of two bundles where only the second is quote-blocked, isBlocked is still true.
	 * An empty list gives all flags false and a null quote ID, and only the first bundle supplies
	 * the quote ID.
	 */
	private fun createBetInputStateStandByVoObservable(
		rxCouponItemBundles: Observable<List<CouponItemBundle>>,
		rxMonetaryValuesPack: Observable<MonetaryValuesPack>,
		rxIsBettingRestricted: Observable<Boolean>,
		currencyFormatter: CurrencyFormatter
	): Observable<BetInputStateVO> =
		Observables.combineLatest(
			rxCouponItemBundles,
			rxMonetaryValuesPack,
			rxIsBettingRestricted
		) { couponItemBundles, monetaryValuesPack, isBettingRestricted ->
			BetUcUtil.createBetInputState(
				mode = BetMode.SINGLE_BET,
				isBettingRestricted = isBettingRestricted,
				isBlocked = couponItemBundles.any { it.couponItemWhenDiffAccepted.isEventBlocked || it.couponItemWhenDiffAccepted.isQuoteBlocked },
				hasChangesToBeAcceptedManually = couponItemBundles.any { it.diff.shouldBeAcceptedManually },
				eventIsFinished = couponItemBundles.any { it.couponItemWhenDiffAccepted.isEventFinished },
				quoteIsRemoved = couponItemBundles.any { it.couponItemWhenDiffAccepted.isQuoteRemoved },
				currencyFormatter = currencyFormatter,
				limits = monetaryValuesPack.limits,
				balance = monetaryValuesPack.balance,
				stakeData = monetaryValuesPack.stakeData,
				singleBetCouponItemCompositeQuoteID = couponItemBundles.firstOrNull()?.couponItemWhenDiffAccepted?.compositeQuoteID
			)
		}
}
