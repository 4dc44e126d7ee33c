/*
 * Converts a coupon-list resource into one that holds an ArrayList while keeping its state.
 * Success data is copied into a new ArrayList with the same source, and Loading, Error and Failure
 * are rebuilt from their own fields.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.CouponItemVO
import io.reactivex.functions.Function

internal object SingleBetFragmentSetupObserversClosure13
	: Function<Resource<out List<CouponItemVO>>, Resource<ArrayList<CouponItemVO>>> {

	override fun apply(resource: Resource<out List<CouponItemVO>>): Resource<ArrayList<CouponItemVO>> =
			when (resource) {
				is Resource.Success -> Resource.Success(
						data = ArrayList(resource.data),
						source = resource.source
				)
				is Resource.Loading -> Resource.Loading<ArrayList<CouponItemVO>>()
				is Resource.Error   -> Resource.Error<ArrayList<CouponItemVO>>(
						resource.errorCode, resource.errorValue, resource.errorMessage
				)
				is Resource.Failure -> Resource.Failure<ArrayList<CouponItemVO>>(resource.throwable)
			}

}
