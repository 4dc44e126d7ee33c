/*
 * Declares conversion of network DTOs into top-domain models: an event always yields a TopEvent,
 * while a smart filter may map to null.
 */
package com.meldalor.top.commons.domain.mapper

import com.meldalor.top.commons.domain.models.TopEvent
import com.meldalor.top.commons.domain.models.TopSmartFilter
import com.meldalor.top.commons.network.dto.SmartFilterDTO
import com.meldalor.top.commons.network.dto.TopEventDTO

interface ITopRepositoryMapper {
    fun mapEvent(eventDTO: TopEventDTO): TopEvent
    fun mapSmartFilter(smartFilterDTO: SmartFilterDTO): TopSmartFilter?
}
