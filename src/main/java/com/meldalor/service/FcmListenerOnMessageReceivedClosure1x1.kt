/*
 * Success consumer for a JS agent response that ignores the response entirely.
 */
package com.meldalor.service

import com.meldalor.sdk.core.response.BaseJsAgentResponse
import io.reactivex.functions.Consumer

internal object FcmListenerOnMessageReceivedClosure1x1 : Consumer<BaseJsAgentResponse> {
  override fun accept(response: BaseJsAgentResponse?) {}
}
