/*
 * A title is either a wrapped StringVO value or one of two fixed placeholders, Team1 or Team2.
 */
package com.meldalor.event.domain.model

import com.meldalor.core.vo.StringVO

sealed class EventCatalogLocalizedTitle {
    data class LocalizedValue(val value: StringVO): EventCatalogLocalizedTitle()
    object Team1: EventCatalogLocalizedTitle()
    object Team2: EventCatalogLocalizedTitle()
}
