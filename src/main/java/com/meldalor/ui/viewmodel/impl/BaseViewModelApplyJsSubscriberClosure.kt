/*
 * Identity mapper that returns each BaseJsAgentResponse unchanged, for places that require a
 * mapping function.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.sdk.core.response.BaseJsAgentResponse

internal object BaseViewModelApplyJsSubscriberClosure : (BaseJsAgentResponse) -> BaseJsAgentResponse {
    override fun invoke(it: BaseJsAgentResponse) = it
}
