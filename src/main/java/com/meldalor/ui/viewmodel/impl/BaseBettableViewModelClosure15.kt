/*
 * Builds the stake limits stream for a coupon. It emits a starting limits value at once, then
 * whatever the bet controller's stakeLimits returns for the built coupon. The starting value is
 * the cached limitsRelay value, unless the flag is not false or nothing is cached.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.core.util.Pair

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.meldalor.betting.domain.data.defaultStake
import com.meldalor.core.currency.CurrencyFactory
import com.meldalor.sdk.bet.model.Coupon
import com.meldalor.sdk.bet.model.CouponType

import io.reactivex.Observable
import io.reactivex.functions.Function

class BaseBettableViewModelClosure15(private val viewModel: BaseBettableViewModel) :
        Function<Pair<Coupon.Builder, Boolean>, Observable<Resource<LimitsVO>>> {

    override fun apply(data: Pair<Coupon.Builder, Boolean>): Observable<Resource<LimitsVO>> {
        // Set only on the default path; once it is set, every emission clears the coupon type
        // change flag.
        var shouldDropCouponTypeChange = false
        val controller = viewModel.betController
        // A null builder throws here, and a null flag takes the default branch because null ==
        // false is false.
        val builder = data.first!!
        val flag = data.second
        val observable = controller.stakeLimits(builder.build()).toObservable()
        // Reuse the cached limits unless a reset was requested; otherwise start from the default stake
        val source = if (flag == false && viewModel.limitsRelay.hasValue()) {
            viewModel.limitsRelay.value
        } else {
            shouldDropCouponTypeChange = true
            // With no coupon type yet, the default stake for SINGLE is used.
            val couponType = viewModel.couponType.value ?: CouponType.SINGLE
            Resource.Success(
                    LimitsVO(
                            defaultStake(couponType).value,
                            null,
                            CurrencyFactory.wrap(viewModel.userController.currency)
                    ),
                    Resource.Source.ACTIVE
            )
        }
        return observable.startWith(source).doOnNext {
            if (shouldDropCouponTypeChange) {
                viewModel.hasCouponTypeChangesRelay.accept(false)
            }
        }
    }
}
