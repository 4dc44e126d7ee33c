/*
 * Wraps the list of sections that make up one table.
 */
package com.meldalor.top.commons.domain.models

import com.meldalor.core.sportbook.api.event.Section

data class TopTable(
        val sections: List<Section>
)
