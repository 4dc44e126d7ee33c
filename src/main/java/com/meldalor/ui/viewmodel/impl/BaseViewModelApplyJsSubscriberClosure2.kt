/*
 * Turns a response fetcher into a Single: the fetched value, or an error Single if fetching throws
 * an Exception.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.core.response.BaseJsAgentResponse

import io.reactivex.Single

internal class BaseViewModelApplyJsSubscriberClosure2(
    private val fetcher: (BaseJsAgentResponse) -> Any
) : (BaseJsAgentResponse) -> Single<Any> {
    override fun invoke(it: BaseJsAgentResponse): Single<Any> =
        try { Single.just(fetcher(it)) } catch (e: Exception) { Single.error<Any>(e) }
}
