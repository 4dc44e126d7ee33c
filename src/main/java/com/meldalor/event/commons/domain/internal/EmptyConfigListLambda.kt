/*
 * Supplies a new empty mutable list of catalog config models on each invocation.
 */
package com.meldalor.event.commons.domain.internal

import com.meldalor.event.api.domain.model.EventCatalogConfigModel
import java.util.LinkedList

internal object EmptyConfigListLambda : () -> List<EventCatalogConfigModel> {

    override fun invoke(): List<EventCatalogConfigModel> = LinkedList()
}
