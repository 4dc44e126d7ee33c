/*
 * Implements the autobet repository on top of the SDK autobet handle, with each method running one
 * handle request and wrapping its outcome in a Resource. The three status methods share one path:
 * the raw response goes with the date format factory to SuperexpressAutobetRepositoryUtil.map, and
 * the result becomes a Success marked with the ACTIVE source. Errors on the stream become
 * Resource.Failure emissions, so callers read every outcome from the Resource.
 */
package com.meldalor.superexpress.domain.autobet.repository

import com.meldalor.data.resource.Resource
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.sdk.SuperexpressHandle
import com.meldalor.sdk.superexpress.model.SuperexpressAutobet
import com.meldalor.sdk.superexpress.response.SuperexpressAutobetEditResponse
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetStatus2
import com.meldalor.superexpress.domain.autobet.util.SuperexpressAutobetRepositoryUtil
import com.meldalor.utils.wrapIntoResource

import io.reactivex.Single

class SuperexpressAutobetRepository2(
	private val autobetHandle: SuperexpressHandle.AutobetHandle,
	private val dateFormatFactory: DateFormatFactory
) : ISuperexpressAutobetRepository2 {

	override fun getAutobetStatus(): Single<Resource<SuperexpressAutobetStatus2>> {
		return autobetHandle
			.get()
			.map<Resource<SuperexpressAutobetStatus2>> { SuperexpressAutobetRepositoryUtil.map(it, dateFormatFactory).let { Resource.Success(it, Resource.Source.ACTIVE) } }
			.onErrorReturn { Resource.Failure(it) }
	}

	override fun enableAutobetStatus(): Single<Resource<SuperexpressAutobetStatus2>> {
		return autobetHandle
			.enable()
			.map<Resource<SuperexpressAutobetStatus2>> { SuperexpressAutobetRepositoryUtil.map(it, dateFormatFactory).let { Resource.Success(it, Resource.Source.ACTIVE) } }
			.onErrorReturn { Resource.Failure(it) }
	}

	override fun disableAutobetStatus(): Single<Resource<SuperexpressAutobetStatus2>> {
		return autobetHandle
			.disable()
			.map<Resource<SuperexpressAutobetStatus2>> { SuperexpressAutobetRepositoryUtil.map(it, dateFormatFactory).let { Resource.Success(it, Resource.Source.ACTIVE) } }
			.onErrorReturn { Resource.Failure(it) }
	}

	override fun edit(couponId: String, bets: List<SuperexpressAutobet>): Single<Resource<Unit>> {
		return autobetHandle
			.editCoupon(couponId, bets)
			.map {
				// A zero errorCode counts as success; any other code becomes Resource.Error with
				// the response's code, value and message, so errorCode 5 gives Resource.Error(5,
				// errorValue, errorMessage).
				if (it.errorCode == 0) {
					it as SuperexpressAutobetEditResponse
					Resource.Success(Unit, Resource.Source.ACTIVE)
				} else {
					Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
				}
			}
			.onErrorReturn { Resource.Failure(it) }
	}
}
