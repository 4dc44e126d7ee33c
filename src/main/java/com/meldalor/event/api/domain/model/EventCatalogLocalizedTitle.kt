/*
 * A title is either one of the two teams or a localized string value.
 */
package com.meldalor.event.api.domain.model

import com.solrerix.ui.core.common.vo.IStringVO

sealed class EventCatalogLocalizedTitle {
    object Team1 : EventCatalogLocalizedTitle()
    object Team2 : EventCatalogLocalizedTitle()
    data class LocalizedValue(val value: IStringVO) : EventCatalogLocalizedTitle()
}
