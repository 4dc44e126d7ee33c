/*
 * Builds a Coupon from the incoming builder and sends it to betController.update, returning that
 * call's Single of a Resource holding an event list.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IBetController
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.EventVO
import com.meldalor.sdk.bet.model.Coupon
import io.reactivex.Single
import io.reactivex.functions.Function

internal class SingleBetViewModelClosure5(private val betController: IBetController)
    : Function<Coupon.Builder, Single<Resource<List<EventVO>>>> {
    override fun apply(it: Coupon.Builder) = betController.update(it.build())
}
