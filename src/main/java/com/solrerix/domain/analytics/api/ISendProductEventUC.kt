/*
 * Contract for sending one product analytics event from a coroutine.
 */
package com.solrerix.domain.analytics.api

import com.solrerix.domain.analytics.model.ProductAnalyticEvent

interface ISendProductEventUC {
    suspend operator fun invoke(event: ProductAnalyticEvent)
}
