/*
 * Adapts the fragment's onRetryClickListener into a function object, forwarding each
 * ProblemStateVO it receives unchanged.
 */
package com.meldalor.subscription.impl.ui.view

internal class RetryClickFunction(private val receiver: EventSubscriptionFragment
) : kotlin.Function1<com.meldalor.core.api.ui.vo.ProblemStateVO, kotlin.Unit> {

    override fun invoke(p1: com.meldalor.core.api.ui.vo.ProblemStateVO) {
        receiver.onRetryClickListener(p1)
    }
}
