/*
 * Declares history access: a coupon history stream that can resume from a given operation state,
 * and a one-shot detail lookup by marker that returns a Single.
 */
package com.meldalor.superexpress.domain.history.repository

import com.meldalor.data.resource.Resource
import com.meldalor.sdk.history.model.HistoryOperationState
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryBundle
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryCouponDetailData

import io.reactivex.Flowable
import io.reactivex.Single

interface ISuperexpressHistoryRepository {

    fun getHistory(initialState: HistoryOperationState? = null): Flowable<Resource<SuperexpressHistoryBundle>>

    fun getDetail(marker: String): Single<SuperexpressHistoryCouponDetailData>
}
