/*
 * Adapts the Rx free-bet coupon stream of IHistoryRepositoryRx to a coroutine Flow, converting
 * each Resource state to an FResult. Loading, Success, Error and Failure each get a branch, so
 * consumers only ever see success or error values.
 */
package com.solrerix.data.history.impl

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.IError
import com.solrerix.data.history.api.IHistoryRepository
import com.solrerix.domain.history.model.ExtendedCouponInfo
import com.meldalor.core.api.data.Resource
import com.meldalor.history.api.domain.repository.IHistoryRepositoryRx
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import javax.inject.Inject

class HistoryRepository @Inject constructor(
    private val historyRepositoryRx: IHistoryRepositoryRx
) : IHistoryRepository {
    /**
     * A Loading emission becomes a Success carrying any data it already has, or an empty list, so
     * callers cannot tell loading apart from an empty result. Server errors keep their code and
     * message, and thrown failures keep their throwable.
     */
    override fun getFreeBetCoupons(): Flow<FResult<List<ExtendedCouponInfo>>> =
        historyRepositoryRx.rxFreeBetCoupons
            .map { couponsRes ->
                when (couponsRes) {
                    is Resource.Loading -> FResult.Success(couponsRes.data ?: emptyList())
                    is Resource.Success -> FResult.Success(couponsRes.data)
                    is Resource.Error -> FResult.Error(
                        IError.ServerResponseError(
                            errorCode = couponsRes.errorCode,
                            errorMessage = couponsRes.errorMessage
                        )
                    )

                    is Resource.Failure -> FResult.Error(IError.CommonError(couponsRes.throwable))
                }
            }.asFlow()
}
