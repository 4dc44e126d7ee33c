/*
 * An identity function that returns each JS agent response unchanged.
 */
package com.meldalor.core.ui.viewmodel.impl

import com.meldalor.sdk.core.response.BaseJsAgentResponse

internal object BaseViewModelOldApplyJsSubscriberClosure : (BaseJsAgentResponse) -> BaseJsAgentResponse {

    override fun invoke(it: BaseJsAgentResponse): BaseJsAgentResponse {
        return it
    }

}
