/*
 * Turns a JS agent response into a Single of what the fetcher returns; the fetcher runs at invoke
 * time, not on subscribe.
 */
package com.meldalor.core.ui.viewmodel.impl

import com.meldalor.sdk.core.response.BaseJsAgentResponse
import io.reactivex.Single

internal class BaseViewModelOldApplyJsSubscriberClosure2(private val fetcher: (BaseJsAgentResponse) -> Any) : (BaseJsAgentResponse) -> Single<*> {

    override fun invoke(it: BaseJsAgentResponse): Single<*> {
        return Single.just(fetcher(it))
    }

}
