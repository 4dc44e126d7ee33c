/*
 * Loads payment facilities into a replaying relay and lets callers rewrite the loaded list without
 * contacting the providers. requestFacilities follows the shared requestData flow with a ttlMillis
 * of 0. updateFacilities reads the relay's current Resource and pushes a rebuilt one, so the relay
 * must already hold a value.
 */
package com.meldalor.data.repository.impl

import com.meldalor.data.cache.contract.ICacheFactory
import com.meldalor.data.cache.paymentFacilitiesCache
import com.meldalor.data.provider.contract.IPaymentFacilitiesProvider
import com.meldalor.data.repository.contract.IPaymentFacilitiesRepository
import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.PaymentFacilityVO
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Completable
import io.reactivex.Observable

class PaymentFacilitiesRepository(
        cacheFactory: ICacheFactory,
        private val localProvider: IPaymentFacilitiesProvider,
        private val remoteProvider: IPaymentFacilitiesProvider
) : AbstractBaseRepository(cacheFactory), IPaymentFacilitiesRepository {

    private val facilitiesRelay = BehaviorRelay.create<Resource<List<PaymentFacilityVO>>>()
    override val facilities: Observable<Resource<List<PaymentFacilityVO>>> = facilitiesRelay

    override fun requestFacilities(noCache: Boolean): Completable {
        return requestData(
                localProvider.facilities(),
                remoteProvider.facilities(),
                noCache,
                DataExtractor(
                        converter = { it },
                        consumer = facilitiesRelay,
                        cache = cacheFactory.paymentFacilitiesCache(),
                        ttlMillis = 0
                )
        )
    }

    override fun updateFacilities(action: (PaymentFacilityVO) -> PaymentFacilityVO): Completable {
        // fromAction defers the work until subscription; if the relay has no value yet, the !!
        // throws and the Completable ends with that error instead of emitting.
        return Completable.fromAction {
            facilitiesRelay.accept(facilitiesRelay.value!!.run {
                // Only Success is transformed: three facilities become three mapped facilities
                // with the same source. The other states are rebuilt from their fields, and
                // Loading is created without arguments. The when has no else, so it compiles only
                // because these four cases cover Resource.
                when (this) {
                    is Resource.Success -> Resource.Success(data.map(action), source)
                    is Resource.Loading -> Resource.Loading()
                    is Resource.Error -> Resource.Error(errorCode, errorValue, errorMessage)
                    is Resource.Failure -> Resource.Failure(throwable)
                }
            })
        }
    }

}
