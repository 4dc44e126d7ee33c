/*
 * A stateless singleton that returns a new empty LinkedList of catalog config models on each call.
 */
package com.meldalor.event.domain.internal

import com.meldalor.event.domain.model.EventCatalogConfigModel
import java.util.LinkedList

internal object EventRepositoryMapperMapClosure4x1x1 : () -> LinkedList<EventCatalogConfigModel> {
    override fun invoke(): LinkedList<EventCatalogConfigModel> {
        return LinkedList()
    }
}
