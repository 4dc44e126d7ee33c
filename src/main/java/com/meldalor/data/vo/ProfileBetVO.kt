/*
 * Models the rows of a profile bet-history list as one serializable sealed hierarchy: loading
 * placeholders, operation rows, a wrapper of coupon items, and stats blocks.
 * BaseOperation.fromOperation sends ordinary and superexpress bets to BetVO, which keeps the
 * view-model mode, and every other operation to OperationVO. Operation rows hold mutable expanded
 * and loading-details flags for callers to toggle. The stats classes are built from a
 * HistoryItemDetailsResponse, scaling its registration and calculation times by 1000 into the
 * millisecond fields.
 */
package com.meldalor.data.vo

import com.meldalor.data.dto.SystemBetProperties
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.sdk.history.model.Operation
import com.meldalor.sdk.history.response.HistoryItemDetailsResponse
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel
import java.io.Serializable

sealed class ProfileBetVO : Serializable {

    class LoadingView : ProfileBetVO()

    class LoadingProgressVO : ProfileBetVO()

    sealed class BaseOperation(val operation: Operation) : ProfileBetVO() {

        /**
         * BaseOperation is not a data class, so equality is by identity and these flags do not
         * affect it.
         */
        var isExpanded: Boolean = false

        var isLoadingDetails: Boolean = false

        companion object {

            fun fromOperation(operation: Operation, mode: IProfileBetViewModel.Mode): BaseOperation {
                return if (operation.isOrdinaryBet() || operation.isSuperexpressBet()) {
                    BetVO.fromOperation(operation, mode)
                } else {
                    OperationVO.fromOperation(operation)
                }
            }
        }
    }

    class OperationVO(operation: Operation) : BaseOperation(operation) {

        companion object {

            fun fromOperation(operation: Operation) = OperationVO(operation)
        }
    }

    class BetVO(operation: Operation, val mode: IProfileBetViewModel.Mode) : BaseOperation(operation) {

        companion object {

            fun fromOperation(operation: Operation, mode: IProfileBetViewModel.Mode) = BetVO(operation, mode)
        }
    }

    data class HistoryItems(val items: List<ProfileCouponItemVO>) : ProfileBetVO()

    sealed class BaseStats : ProfileBetVO()

    data class CouponStatsVO(
            val marker: String,
            val timeMills: Long,
            val type: CouponType,
            val coefficient: Double,
            val stake: Double,
            val system: SystemBetProperties?,
            val calculatedTimeMills: Long?
    ) : BaseStats() {

        companion object {

            fun fromDetailsResponse(data: HistoryItemDetailsResponse): CouponStatsVO {
                // Type, stake and system properties come from the first coupon only; with no
                // coupons, the type is SINGLE, the stake is 0.0, the system is null and the
                // coefficient is the empty product 1.0.
                return CouponStatsVO(
                        data.regId,
                        data.regTime * 1000,
                        data.coupons.firstOrNull()?.run {
                            // The bet count is checked first, so one bet is SINGLE even when
                            // system > 0; three bets with system 2 give SYSTEM, and three bets
                            // with system 0 give EXPRESS.
                            when {
                                bets.size == 1 -> CouponType.SINGLE
                                system > 0 -> CouponType.SYSTEM
                                else -> CouponType.EXPRESS
                            }
                        } ?: CouponType.SINGLE,
                        // product of the factors of all bets across all coupons
                        data.coupons.flatMap { it.bets }.fold(1.0, { product, bet -> product * bet.factor.toDouble() }),
                        data.coupons.firstOrNull()?.sum ?: 0.0,
                        data.coupons.firstOrNull()?.run { SystemBetProperties(system, bets.size) },
                        data.calcTime * 1000)
            }
        }
    }

    data class SuperexpressStatsVO(
            val marker: String,
            val regTimeMills: Long,
            val calculatedTimeMillis: Long?,
            val outcomes: Int,
            val stake: Double,
            val win: Double?,
            val result: ICouponVO.Result
    ) : BaseStats() {

        companion object {

            fun fromDetailsResponse(data: HistoryItemDetailsResponse, result: ICouponVO.Result): SuperexpressStatsVO {
                // Unlike CouponStatsVO, every value here is read from the response's top-level
                // fields, and the result is supplied by the caller.
                return SuperexpressStatsVO(
                        data.regId,
                        data.regTime * 1000,
                        data.calcTime * 1000,
                        data.outcomes,
                        data.sum,
                        data.winSum,
                        result
                )
            }
        }
    }
}
