/*
 * Builds the view objects for profile history items from SDK operations. The fromOperation factory
 * picks a bet or a plain operation variant and fills its coupon through RepositoryUtil with the
 * given formatters. It then sets the shared operation field, so that field can only be read on
 * objects the factory made. Atomic operations get their own variant, which keeps no source
 * operation.
 */
package com.meldalor.operations.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.operations.domain.ProfileType
import com.meldalor.operations.domain.model.OperationCoupon
import com.meldalor.operations.ui.util.RepositoryUtil
import com.meldalor.sdk.history.model.AtomicOperation
import com.meldalor.sdk.history.model.Operation

sealed class ProfileItemVO : IViewObject {

    sealed class BaseOperationVO : ProfileItemVO() {

        companion object {
            fun fromOperation(
                operation: Operation,
                profileType: ProfileType,
                currencyFormatter: CurrencyFormatter,
                dateFormatFactory: DateFormatFactory
            ): BaseOperationVO {

                // An ordinary or superexpress bet becomes a BetVO only on the bets profile; the
                // same bet on any other profile type, and every non-bet, falls through to
                // OperationVO.
                val baseOperationVO = if ((operation.isOrdinaryBet() || operation.isSuperexpressBet()) &&
                    profileType == ProfileType.BETS
                ) {
                    BetVO(
                        RepositoryUtil.getOperationCouponFromBet(
                            operation,
                            currencyFormatter,
                            dateFormatFactory
                        )
                    )
                } else {
                    OperationVO(
                        RepositoryUtil.getOperationCouponFromOperation(
                            operation,
                            currencyFormatter,
                            dateFormatFactory
                        )
                    )
                }

                baseOperationVO.operation = operation
                return baseOperationVO
            }
        }

        /**
         * Declared outside the data class constructors, so equals, hashCode and copy ignore it; a
         * copied object leaves it unset, and reading it before it is set throws.
         */
        lateinit var operation: Operation

        data class BetVO(val operationCoupon: OperationCoupon) : BaseOperationVO()

        data class OperationVO(val operationCoupon: OperationCoupon) : BaseOperationVO()


    }

    data class AtomicOperationVO(val operationCoupon: OperationCoupon) : ProfileItemVO() {
        companion object {
            fun fromAtomicOperation(
                operation: AtomicOperation,
                currencyFormatter: CurrencyFormatter,
                dateFormatFactory: DateFormatFactory
            ) =
                AtomicOperationVO(
                    RepositoryUtil.getOperationCouponFromAtomicOperation(
                        operation,
                        currencyFormatter,
                        dateFormatFactory
                    )
                )
        }

    }
}
