/*
 * Builds the autobet screen state from the loaded status resource. createMinStakeObservable turns
 * the status stake into a stream of min-stake states in the destination currency. mapAutobetItem
 * merges the status, that min-stake state and the subscription flag into one item.
 * mapInsufficientBalance then checks that item against the balance. Loading and error states pass
 * through each step, and a loading or failed status wins over the min-stake state.
 */
package com.meldalor.superexpress.domain.autobet.util

import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.domain.Amount
import com.meldalor.core.domain.Balance
import com.meldalor.data.controller.contract.ICurrencyConverter
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.superexpress.domain.autobet.model.MinStakeItem
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetCouponItem
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetItem
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetStatus2
import com.meldalor.superexpress.domain.autobet.uc.SuperexpressAutobetUC

import io.reactivex.Observable

import java.math.BigDecimal

object SuperexpressAutobetUcUtil {

    fun mapAutobetItem(
        isSubscriptionInProgress: Boolean,
        autobetStatus: Resource<SuperexpressAutobetStatus2>,
        minStakeItem: MinStakeItem,
        versionFlag: Boolean
    ): SuperexpressAutobetItem = when (autobetStatus) {
        is Resource.Loading -> {
            SuperexpressAutobetItem.Loading
        }

        is Resource.Failure -> {
            // Failure and Error are handled the same way, both passing their error data on.
            SuperexpressAutobetItem.Error(autobetStatus.getErrorData())
        }

        is Resource.Error -> {
            SuperexpressAutobetItem.Error(autobetStatus.getErrorData())
        }

        is Resource.Success -> {
            // Once the status has loaded, a loading or failed min stake still decides the whole
            // item.
            when (minStakeItem) {
                is MinStakeItem.Loading -> SuperexpressAutobetItem.Loading
                is MinStakeItem.Error -> SuperexpressAutobetItem.Error(minStakeItem.errorData)
                is MinStakeItem.Value -> {
                    val autobetStatusState = autobetStatus.data
                    SuperexpressAutobetItem.Data(
                        versionFlag = versionFlag,
                        betCount = when {
                            // A zero bet count is shown as 1. For example, a Disabled status with
                            // betCount 0 yields betCount 1, while nonzero counts pass unchanged.
                            autobetStatusState.betCount != 0 -> autobetStatusState.betCount
                            else -> 1
                        },
                        formattedStake = minStakeItem.formattedStake,
                        stake = minStakeItem.amount,
                        isSubscribed = autobetStatusState is SuperexpressAutobetStatus2.Enabled,
                        couponItem = when (autobetStatusState) {
                            is SuperexpressAutobetStatus2.Enabled -> {
                                // A subscribed status with no coupon gives NoCoupon. This differs
                                // from Disabled, whose couponItem is null.
                                when (autobetStatusState.coupon) {
                                    null -> SuperexpressAutobetCouponItem.NoCoupon
                                    else -> SuperexpressAutobetCouponItem.Coupon(autobetStatusState.coupon)
                                }
                            }
                            is SuperexpressAutobetStatus2.Disabled -> null
                        },
                        isSubscriptionInProgress = isSubscriptionInProgress
                    )
                }
            }
        }
    }

    fun createMinStakeObservable(
        autobetStatus: Resource<SuperexpressAutobetStatus2>,
        currencyConverter: ICurrencyConverter,
        currencyFormatter: CurrencyFormatter,
        schedulerProvider: ISchedulerProvider,
        minStakeSourceCurrency: ICurrency,
        minStakeDestinationCurrency: ICurrency,
        fractionSize: Int
    ): Observable<MinStakeItem> = when (autobetStatus) {
        is Resource.Loading -> Observable.just(MinStakeItem.Loading)
        is Resource.Failure -> Observable.just(MinStakeItem.Error(autobetStatus.getErrorData()))
        is Resource.Error -> Observable.just(MinStakeItem.Error(autobetStatus.getErrorData()))
        is Resource.Success -> {
            val stake = autobetStatus.data
            // A stake of exactly 0.0 falls back to the default autobet stake. Other stakes go
            // through toString so BigDecimal gets the short decimal text: 0.1 becomes 0.1, not its
            // long binary expansion.
            val stakeValue = if (stake.stake == 0.0) {
                SuperexpressAutobetUC.DEFAULT_AUTOBET_STAKE
            } else {
                BigDecimal(stake.stake.toString())
            }
            // The conversion runs on the io scheduler. The stream emits Loading first through
            // startWith, then a Value holding the converted amount in the destination currency and
            // its formatted text.
            currencyConverter.convert(
                amount = stakeValue,
                srcCurrency = minStakeSourceCurrency,
                dstCurrency = minStakeDestinationCurrency,
                dstFracSize = fractionSize
            ).subscribeOn(schedulerProvider.ioScheduler)
                .map<MinStakeItem> { value ->
                    val money = Amount(
                        value = value,
                        currency = minStakeDestinationCurrency
                    )
                    MinStakeItem.Value(
                        formattedStake = currencyFormatter.format(money),
                        amount = money
                    )
                }
                .toObservable()
                .startWith(MinStakeItem.Loading)
        }
    }

    fun mapInsufficientBalance(
        balance: Balance,
        autobetItem: SuperexpressAutobetItem,
        currencyFormatter: CurrencyFormatter
    ): String? = when (autobetItem) {
        // States without data never produce a balance warning.
        SuperexpressAutobetItem.Loading, is SuperexpressAutobetItem.Error -> {
            null
        }

        is SuperexpressAutobetItem.Data -> {
            when {
                // A warning is given only when subscribed and the stake is strictly greater than
                // the balance. Stake 100 with balance 50 returns the formatted balance 50, while
                // equal amounts return null.
                autobetItem.stake.value > balance.monetary.value && autobetItem.isSubscribed -> {
                    currencyFormatter.format(balance.monetary)
                }
                else -> {
                    null
                }
            }
        }
        // Forbidden and NotAuthorized states also give no warning.
        SuperexpressAutobetItem.Forbidden, SuperexpressAutobetItem.NotAuthorized -> {
            null
        }
    }
}
